/*
 * Defers a call on an ol target until run: type 0 runs ol.h, and every other type runs ol.i.
 */
package app.ads.callbacks;

import com.ironsource.ol;

public final class OlTaskRunner implements Runnable {

    public final int type;
    public final ol target;

    public OlTaskRunner(ol target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ol.h(this.target);
                break;
            default:
                ol.i(this.target);
        }
    }
}
