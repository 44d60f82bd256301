/*
 * Holds one constant reserved name string.
 */
package app.vip.space;

public final class BillingDefaults {
    public static final String reservedName = "default";
}
