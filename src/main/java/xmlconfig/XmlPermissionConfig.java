package xmlconfig;

/**
 * What the debug-build check reads from the app's manifest.
 */
public final class XmlPermissionConfig {
    public String packageName;
}
