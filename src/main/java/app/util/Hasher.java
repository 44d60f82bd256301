/*
 * Static StringBuilder shortcuts. join and concat append two strings, appendClosed appends a value
 * and then one char, and each returns the builder's whole text. The passed builder keeps what was
 * appended. The other four methods each return a new builder seeded with the given string.
 */
package app.util;

public final class Hasher {
    public static String join(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
    public static String concat(StringBuilder sb, String a, String b) { return join(sb, a, b); }
    public static String appendClosed(StringBuilder sb, Object value, char end) { return sb.append(value).append(end).toString(); }
    public static StringBuilder builderOf(String s) { return new StringBuilder(s); }
    public static StringBuilder createBuilder(String s) { return new StringBuilder(s); }
    public static StringBuilder newBuilder(String s) { return new StringBuilder(s); }
    public static StringBuilder hash(String s) { return new StringBuilder(s); }
}
