/*
 * Holder of an integer kind and nothing else.
 */
package app.ads.openad;

public final class AppCallback {
    public final int kind;

    public AppCallback(int kind) {
        this.kind = kind;
    }
}
