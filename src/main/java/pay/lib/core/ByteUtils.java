/*
 * Holds one shared instance of a codec.AdLog subclass.
 */
package pay.lib.core;

public class ByteUtils extends codec.AdLog {
    public static final ByteUtils INSTANCE = new ByteUtils();
}
