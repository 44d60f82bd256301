/*
 * Sets a retriever's data source from a given object, whatever type that source has.
 */
package app.platform;

import android.media.MediaMetadataRetriever;

public interface FileResolver {
    void applyDataSource(MediaMetadataRetriever retriever, Object source);
}
