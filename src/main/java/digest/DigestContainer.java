/*
 * Immutable holder of one MessageDigest.
 */
package digest;

import java.security.MessageDigest;

public final class DigestContainer {
    public final MessageDigest digest;

    public DigestContainer(MessageDigest digest) {
        this.digest = digest;
    }
}
