/*
 * Reports whether sun.misc.Unsafe can be loaded; any Throwable, errors included, gives false.
 */
package app.permissions;

public final class PermissionUtils {
    public static boolean isEnabled() {
        try {
            Class.forName("sun.misc.Unsafe");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
