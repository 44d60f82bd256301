/*
 * A cache directory and a per-entry value count, with no behavior.
 */
package app.disk;

import java.io.File;

public final class DiskCache {
    public File directory;
    public int valueCount;
}
