/*
 * init must run first. It creates a main-thread handler and schedules the first check one interval
 * later. Each run asks VipManagerHolder's instance to restore purchases and schedules itself
 * again. getVipStatus returns whatever receipt the store holds.
 */
package pay.lib.core.receipt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.vip.VipManagerHolder;
import app.vip.space.BillingSpace;
import com.billing.pay.db.VipStatus;

/** Asks the store for the purchases again every interval. */
public final class ReceiptChecker implements ReceiptSource, Runnable {
    public final ReceiptStore store;
    public BillingSpace space;
    private Handler handler;
    private long intervalMs;

    public ReceiptChecker(ReceiptStore store) {
        this.store = store;
    }

    /**
     * Each call schedules another chain, so calling it twice makes the checks run twice per
     * interval.
     */
    public void init(BillingSpace space, Context context, long intervalMs) {
        this.space = space;
        this.intervalMs = intervalMs;
        handler = new Handler(Looper.getMainLooper());
        // The first check comes after one interval, not immediately.
        handler.postDelayed(this, intervalMs);
    }

    @Override
    public void run() {
        // VipManagerHolder.instance must be set before the first interval ends.
        VipManagerHolder.instance.restorePurchases();
        // The next run is scheduled after the restore call returns. Example: with 60000 ms, checks
        // land about every minute.
        handler.postDelayed(this, intervalMs);
    }

    @Override
    public VipStatus getVipStatus() {
        return store.vipStatus;
    }
}
