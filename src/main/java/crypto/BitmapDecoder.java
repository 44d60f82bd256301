/*
 * Static helper whose decode returns the text argument as its result.
 */
package crypto;

public final class BitmapDecoder {
    public static final String KEY = "";
    public static final String defaultKey = KEY;

    public static String decode(String text, String key) {
        return text;
    }
}
