package media;

import android.media.MediaMetadataRetriever;

// Glide's VideoDecoder.MediaInitializer (package-private in Glide): hands the data to a MediaMetadataRetriever.
public interface RetrieverInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
