/*
 * Immutable value holding a single name string.
 */
package app.vip.space;

public final class BillingSpace {
    public final String name;

    public BillingSpace(String name) {
        this.name = name;
    }
}
