/*
 * Computes one string constant through XorDecoder during class initialization; the result of a
 * second decode is discarded.
 */
package app.model;

import strings.StringDecoder;
import xor.XorDecoder;

public abstract class AppConstants {
    public static final String name;

    static {
        byte[] bs = {};
        StringDecoder.INSTANCE.getClass();
        name = XorDecoder.decode(bs, new byte[]{});
        XorDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
