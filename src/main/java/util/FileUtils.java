/*
 * isAvailable is true only for a non-null file or directory that currently exists.
 */
package util;

import java.io.File;

public final class FileUtils {
    public static boolean isAvailable(File file) {
        return file != null && file.exists();
    }
}
