package app.billing;

/** Holds the app's callback for purchase events. */
public final class PurchaseCallback {
    public final Object appCallback;

    public PurchaseCallback(Object appCallback) {
        this.appCallback = appCallback;
    }
}
