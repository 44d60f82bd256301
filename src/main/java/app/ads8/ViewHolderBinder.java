/*
 * Ad handle that also exposes the view it is attached to.
 */
package app.ads8;

import app.ads9.AdHandle;

public interface ViewHolderBinder extends AdHandle {
    android.view.View getAttachedView();
}
