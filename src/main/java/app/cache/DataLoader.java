/*
 * Key-addressed file cache that supports lookup, writing through a handler and clearing.
 */
package app.cache;

import app.imageload.ImageStageHandler;
import app.keys.Key;
import java.io.File;

public interface DataLoader {
    File getFile(Key key);
    void putFile(Key key, ImageStageHandler writer);
    void clear();
}
