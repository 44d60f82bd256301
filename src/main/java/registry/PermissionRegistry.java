/*
 * Process-wide map from permission name to IPermission; a name never put in returns null.
 */
package registry;

import com.hjq.permissions.permission.base.IPermission;

import java.util.HashMap;
import java.util.Map;

public final class PermissionRegistry {
    public static final Map<String, IPermission> permissionCache = new HashMap<>();

    public static IPermission getPermission(String name) {
        return permissionCache.get(name);
    }
}
