/*
 * Holds an Android context and two clocks, wall and monotonic, in final fields fixed by the
 * constructor.
 */
package slots;

import android.content.Context;
import app.time.Clock;

public final class SlotContext {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public SlotContext(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
