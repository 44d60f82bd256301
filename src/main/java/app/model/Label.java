/*
 * Wraps a non-null string. Equality and hash depend only on that string. toString joins a prefix
 * from XorDecoder, the value and a closing parenthesis through Hasher.appendClosed.
 */
package app.model;

import app.util.Hasher;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import xor.XorDecoder;

public final class Label {
    public final String value;

    public Label(String str) {
        // A null argument throws here, so value is never null and hashCode cannot fail.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((Label) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        byte[] bs = {};
        StringDecoder.INSTANCE.getClass();
        return Hasher.appendClosed(sb.append(XorDecoder.decode(bs, new byte[]{})), this.value, ')');
    }
}
