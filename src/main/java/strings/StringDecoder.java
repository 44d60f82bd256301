/*
 * A subclass of codec.AdLog with one shared instance in INSTANCE and no members of its own.
 */
package strings;

public class StringDecoder extends codec.AdLog {
    public static final StringDecoder INSTANCE = new StringDecoder();
}
