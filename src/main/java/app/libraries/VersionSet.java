/*
 * Holds a fixed space-separated "name/version" string built once from a set of LibraryVersion,
 * plus a TaggedWrapper whose HashSet can gain entries later. describe returns the fixed string
 * followed by the current entries of that set.
 */
package app.libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionSet {
    public final TaggedWrapper holder;
    public final String versionString;

    public VersionSet(Set set, TaggedWrapper taggedWrapper) {
        this.versionString = join(set);
        this.holder = taggedWrapper;
    }

    /**
     * Separates entries with a space only between them; {a 1.0, b 2.0} gives "a/1.0 b/2.0" in the
     * set's iteration order, and an empty set gives "".
     */
    public static String join(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        TaggedWrapper taggedWrapper = this.holder;
        Set unmodifiableSet;
        synchronized ((HashSet) taggedWrapper.payload) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) taggedWrapper.payload);
        }
        // With nothing in the holder's set the fixed string is returned alone, so no trailing
        // space is added.
        if (unmodifiableSet.isEmpty()) {
            return this.versionString;
        }
        return this.versionString + ' ' + join(taggedWrapper.snapshot());
    }
}
