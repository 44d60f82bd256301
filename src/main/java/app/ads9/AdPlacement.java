/*
 * Adds a priority, defaulting to 1, and a loaded flag to UriLoaderFactory.
 */
package app.ads9;

import app.loader.UriLoaderFactory;

public abstract class AdPlacement extends UriLoaderFactory {
    public int priority = 1;
    public boolean loaded = false;
}
