/*
 * Banner AdListener that keeps its listener and kind; every event uses AdListener's empty default.
 */
package scarads;

import com.google.android.gms.ads.AdListener;

/** Events of a SCAR banner AdView. */
public final class BannerEventHandler extends AdListener {
    public final Object listener;
    public final int kind;

    public BannerEventHandler(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
