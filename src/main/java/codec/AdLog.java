/*
 * Turns byte arrays into strings by decoding the data as UTF-8. The five other static methods each
 * return decode's result unchanged.
 */
package codec;

import java.nio.charset.StandardCharsets;

public class AdLog {
    public static String decode(byte[] data, byte[] key) {
        // Malformed UTF-8 sequences become replacement characters instead of throwing.
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String apply(byte[] data, byte[] key) { return decode(data, key); }

    public static String log(byte[] data, byte[] key) { return decode(data, key); }

    public static String build(byte[] data, byte[] key) { return decode(data, key); }

    public static String decrypt(byte[] data, byte[] key) { return decode(data, key); }

    public static String xor(byte[] data, byte[] key) { return decode(data, key); }
}
