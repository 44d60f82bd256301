/*
 * rotate moves the first character to the end, so "abc" becomes "bca"; an empty string is returned
 * as is.
 */
package app.text;

public final class StringProcessor {
    public static String rotate(String s) {
        return s.isEmpty() ? s : s.substring(1) + s.charAt(0);
    }
}
