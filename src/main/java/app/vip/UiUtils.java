/*
 * Lazily created singleton plus static hooks that attach an observer to the shared VipManager's
 * skuDetails live data, bound to a lifecycle owner.
 */
package app.vip;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** Entry point the screens use to watch the products and their prices. */
public final class UiUtils {
    public static final String returnEventKey = "pay_return_event";
    public static final String firstDateKey = "pay_first_date";
    public static UiUtils instance;

    /**
     * Not synchronized; once an instance exists, later calls keep it.
     */
    public static void init() {
        if (instance == null) {
            instance = new UiUtils();
        }
    }

    public static void start(LifecycleOwner owner, Observer observer) {
        VipManagerHolder.instance.skuDetails.observe(owner, observer);
    }

    public static void show(Dialog dialog, Observer observer) {
        // The dialog must itself be a LifecycleOwner, or this cast throws ClassCastException.
        start((LifecycleOwner) dialog, observer);
    }
}
