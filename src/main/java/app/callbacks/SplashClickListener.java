/*
 * Debounced click listener that passes taps on to SplashActivity.onViewClicked.
 */
package app.callbacks;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.SplashActivity;

public final class SplashClickListener extends butterknife.internal.DebouncingOnClickListener {

    public final int which;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashactivity, int i)
    {
        super();
        which = i;
        activity = splashactivity;
    }

    @Override
    public final void doClick(View view)
    {
// Case 0 calls the handler inside the switch and returns; any other index breaks out of the
// labeled block to the same call below, so each click calls it exactly once.
label0:
        {
            switch (which)
            {
            default:
                break label0;

            case 0:
                activity.onViewClicked(view);
                break;
            }
            return;
        }
        activity.onViewClicked(view);
    }
}
