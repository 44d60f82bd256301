package callbacks;

import app.libraries.TaggedWrapper;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/** Back on the map screen once the start count is read: goes back to the main screen. */
public final class CountUpdateRunnable implements Runnable {
    public final TaggedWrapper wrapper;
    public final int startCount;

    public CountUpdateRunnable(TaggedWrapper wrapper, int startCount) {
        this.wrapper = wrapper;
        this.startCount = startCount;
    }

    @Override
    public void run() {
        MockLocationActivity.backToMain((MockLocationActivity) wrapper.payload);
    }
}
