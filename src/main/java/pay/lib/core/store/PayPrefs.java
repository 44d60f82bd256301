/*
 * Holds one constant preferences-file name for the store package.
 */
package pay.lib.core.store;

public final class PayPrefs {
    public static final String prefsName = "pay_prefs";
}
