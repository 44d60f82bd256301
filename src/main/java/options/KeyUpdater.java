/*
 * Callback given a byte array, a value and a MessageDigest, used to update a key.
 */
package options;

import java.security.MessageDigest;

public interface KeyUpdater {
    void updateKey(byte[] bytes, Object value, MessageDigest digest);
}
