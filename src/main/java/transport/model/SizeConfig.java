/*
 * Holds a key, a limit and an index. DEFAULT_SIZE is 65536 whichever way
 * PermissionUtils.isEnabled() answers.
 */
package transport.model;

import app.permissions.PermissionUtils;

public final class SizeConfig {
    public String key;
    public int limit;
    public int index;

    static {
        if (PermissionUtils.isEnabled()) {
            DEFAULT_SIZE = 65536;
        } else {
            DEFAULT_SIZE = 65536;
        }
    }

    public static int DEFAULT_SIZE;
}
