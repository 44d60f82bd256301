/*
 * Null-or-empty string checks. hasValue is true only for a non-null, non-empty string, and the
 * other three checks return its result.
 */
package config;

public final class AdConfig {
    public static Boolean debuggable;

    public static boolean hasValue(String s) { return s != null && !s.isEmpty(); }
    public static boolean isValid(String s) { return hasValue(s); }
    public static boolean isEnabled(String s) { return hasValue(s); }
    public static boolean isConfigured(String s) { return hasValue(s); }
}
