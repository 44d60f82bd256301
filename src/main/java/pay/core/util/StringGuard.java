/*
 * Holds one shared instance of a codec.AdLog subclass.
 */
package pay.core.util;

public class StringGuard extends codec.AdLog {
    public static final StringGuard INSTANCE = new StringGuard();
}
