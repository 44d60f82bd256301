/*
 * Defers one of five static mq methods on a target until run. Type 0 runs g, 1 runs f, 2 runs j
 * and 3 runs k. Every other value, for example 4 or -1, runs h.
 */
package app.ads.callbacks;

import com.ironsource.mq;

public final class MqTaskRunner implements Runnable {

    public final int type;
    public final mq target;

    public MqTaskRunner(mq target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                mq.g(this.target);
                break;
            case 1:
                mq.f(this.target);
                break;
            case 2:
                mq.j(this.target);
                break;
            case 3:
                mq.k(this.target);
                break;
            default:
                mq.h(this.target);
        }
    }
}
