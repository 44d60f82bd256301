/*
 * Value type naming an encoding. Equality and hash depend only on the non-null name, with the hash
 * XORed against a fixed constant, and toString prints the name in quotes.
 */
package app.event;

import app.util.Hasher;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode dereference name without any checks.
        if (name != null) {
            this.name = name;
        } else {
            throw new NullPointerException("name is null");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        String otherName = ((Encoding) o).name;
        return this.name.equals(otherName);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return Hasher.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
