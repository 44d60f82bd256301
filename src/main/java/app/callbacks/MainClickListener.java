/*
 * Debounced click listener that forwards taps on a MainActivity view to the activity's
 * onViewClicked handler. The which index is fixed at construction and selects a switch case, but
 * every case, including default, makes the same single call with the clicked view, so the index
 * never changes the outcome.
 */
package app.callbacks;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.MainActivity;

public final class MainClickListener extends butterknife.internal.DebouncingOnClickListener
{

    /**
     * Set once in the constructor; the values 0 to 17 and any other value all reach onViewClicked.
     */
    public final int which;
    public final MainActivity activity;

    /**
     * Keeps the activity for the listener's lifetime; it must not be null, because doClick calls
     * it without a check.
     */
    public MainClickListener(MainActivity mainactivity, int i)
    {
        super();
        which = i;
        activity = mainactivity;
    }

    @Override
    public final void doClick(View view)
    {
        // Each branch returns right after the call, so a click is handled exactly once whatever
        // the index.
        switch (which)
        {
        default:
            activity.onViewClicked(view);
            return;

        case 17:
            activity.onViewClicked(view);
            return;

        case 0:
            activity.onViewClicked(view);
            return;

        case 1:
            activity.onViewClicked(view);
            return;

        case 2:
            activity.onViewClicked(view);
            return;

        case 3:
            activity.onViewClicked(view);
            return;

        case 4:
            activity.onViewClicked(view);
            return;

        case 5:
            activity.onViewClicked(view);
            return;

        case 6:
            activity.onViewClicked(view);
            return;

        case 7:
            activity.onViewClicked(view);
            return;

        case 8:
            activity.onViewClicked(view);
            return;

        case 9:
            activity.onViewClicked(view);
            return;

        case 10:
            activity.onViewClicked(view);
            return;

        case 11:
            activity.onViewClicked(view);
            return;

        case 12:
            activity.onViewClicked(view);
            return;

        case 13:
            activity.onViewClicked(view);
            return;

        case 14:
            activity.onViewClicked(view);
            return;

        case 15:
            activity.onViewClicked(view);
            return;

        case 16:
            activity.onViewClicked(view);
        }
    }
}
