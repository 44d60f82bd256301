package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

// Glide's ResourceEncoderRegistry entry (private in Glide): the encoder for one resource class.
public final class LoaderEntry {
    public final Class resourceClass;
    public final ResourceEncoder loader;

    public LoaderEntry(Class resourceClass, ResourceEncoder loader) {
        this.resourceClass = resourceClass;
        this.loader = loader;
    }
}
