/*
 * Extends UriLoaderFactory with visible, clicked and enabled flags, all false until set.
 */
package app.ads9;

import app.loader.UriLoaderFactory;

public abstract class AdStateFlags extends UriLoaderFactory {
    public boolean visible = false;
    public boolean clicked = false;
    public boolean enabled = false;

    public final void setVisible(boolean isVisible) {
        this.visible = isVisible;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Empty override: a permission request on these objects does nothing and never calls the
     * handler.
     */
    @Override
    public void requestPermissions(java.util.List list, int i, app.imageload.ImageStageHandler handler) {
    }
}
