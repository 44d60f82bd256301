/*
 * A callback that is handed a MediaMetadataRetriever and an untyped source object.
 */
package video;

import android.media.MediaMetadataRetriever;

public interface RetrieverInitializer {
    void initialize(MediaMetadataRetriever retriever, Object source);
}
