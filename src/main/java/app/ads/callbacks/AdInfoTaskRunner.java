/*
 * Defers a call on an ol target with its ad info until run: type 0 calls ol.g, and any other type,
 * including negative values, calls ol.f.
 */
package app.ads.callbacks;

import com.ironsource.ol;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoTaskRunner implements Runnable {

    public final LevelPlayAdInfo adInfo;
    public final int type;
    public final ol target;

    public AdInfoTaskRunner(ol target, LevelPlayAdInfo adInfo, int type) {
        this.type = type;
        this.target = target;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ol.g(this.target, this.adInfo);
                break;
            default:
                ol.f(this.target, this.adInfo);
        }
    }
}
