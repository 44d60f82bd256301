/*
 * Offers product ids from lists given to the constructor. Each getter copies its list into a new
 * ArrayList and strips the forbidden ids, so callers can change the result without touching the
 * stored lists.
 */
package pay.lib.core.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The product ids to offer: subscriptions and in-app products, less the forbidden ones. */
public final class SkuStore {
    private final List<String> subs;
    private final List<String> forbidden;
    private final List<String> inApp;

    public SkuStore(Context context, Object source, List<String> subs, List<String> forbidden, List<String> inApp) {
        this.subs = subs;
        this.forbidden = forbidden;
        this.inApp = inApp;
    }

    public List<String> subsSkus() {
        List<String> list = new ArrayList<>(subs);
        // removeAll drops every occurrence: subs [a, b, a] less forbidden [a] gives [b].
        list.removeAll(forbidden);
        return list;
    }

    public List<String> inAppSkus() {
        List<String> list = new ArrayList<>(inApp);
        list.removeAll(forbidden);
        return list;
    }
}
