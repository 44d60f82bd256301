/*
 * Shared promo-tracking state: onPromoOpened raises the pending flag and flush clears it, and both
 * indices start at -1.
 */
package app.banner;

public final class AppContext {
    public static final AppContext instance = new AppContext();
    public int primaryIndex = -1;
    public int secondaryIndex = -1;
    public boolean pending = false;

    public void onPromoOpened() {
        pending = true;
    }

    public void flush() {
        pending = false;
    }
}
