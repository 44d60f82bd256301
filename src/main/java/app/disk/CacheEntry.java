/*
 * Describes one keyed record in a DiskCache that holds valueCount values, each with a stored
 * length and two files in the cache directory. The clean file holds the committed data and the
 * dirty file, with a .tmp suffix, is used while the value is written.
 */
package app.disk;

import helper.DeveloperHelper;

import java.io.File;

public final class CacheEntry {
    public boolean dirty;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public DeveloperHelper editor;
    public final DiskCache owner;

    public CacheEntry(DiskCache cache, String key) {
        this.owner = cache;
        this.key = key;
        // All three arrays get one slot per value, so index i in each refers to the same value.
        final int count = cache.valueCount;
        this.lengths = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        final StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        final int length = sb.length();
        for (int i = 0; i < cache.valueCount; ++i) {
            sb.append(i);
            this.cleanFiles[i] = new File(cache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, sb.toString());
            // Cutting back to the "key." prefix lets each index reuse the builder. For key "k" and
            // two values this gives k.0, k.0.tmp, k.1 and k.1.tmp.
            sb.setLength(length);
        }
    }

    /**
     * Every length gets a leading space, so lengths 12 and 0 give " 12 0" and no values give an
     * empty string.
     */
    public final String joinLengths() {
        final StringBuilder sb = new StringBuilder();
        final long[] lengths = this.lengths;
        for (int length = lengths.length, i = 0; i < length; ++i) {
            sb.append(' ');
            sb.append(lengths[i]);
        }
        return sb.toString();
    }
}
