/*
 * Keeps a main activity reference for code that needs it later.
 */
package listeners;

import location.changer.fake.gps.spoof.emulator.MainActivity;

public final class MainActivityListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
