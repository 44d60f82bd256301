/*
 * Holds the owned product ids and a VIP flag. update replaces both, and processVip checks whether
 * any owned id appears in given product lists. Both methods lock on the instance.
 */
package pay.lib.core.state;

import java.util.ArrayList;
import java.util.List;

import pay.lib.core.store.SkuStore;

/** VIP state as the purchases the store reports make it; nothing else sets it. */
public final class State {
    public final SkuStore skuStore;
    public final List<String> owned = new ArrayList<>();
    public boolean vipFlag;

    public State(SkuStore skuStore) {
        this.skuStore = skuStore;
    }

    public synchronized void update(List<String> productIds) {
        owned.clear();
        owned.addAll(productIds);
        // On whenever anything is owned, even ids outside the configured product lists.
        vipFlag = !owned.isEmpty();
    }

    /**
     * Uses the flag argument, not vipFlag. Example: owned has m, subs has m, and flag true gives
     * true; flag false gives false without checking.
     */
    public synchronized boolean processVip(boolean flag, List<String> subs, List<String> inApp) {
        if (flag) {
            for (String id : owned) {
                if (subs.contains(id) || inApp.contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
