/*
 * Defers one of six static id methods on a target until run. The constructor fixes the type: 0
 * runs M, 1 runs I, 2 runs N, 3 runs K and 4 runs L. Any other value, such as 5 or -1, runs H.
 */
package app.ads.callbacks;

import com.ironsource.id;

public final class IdTaskRunner implements Runnable {

    public final int type;
    public final id target;

    public IdTaskRunner(id target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                id.M(this.target);
                break;
            case 1:
                id.I(this.target);
                break;
            case 2:
                id.N(this.target);
                break;
            case 3:
                id.K(this.target);
                break;
            case 4:
                id.L(this.target);
                break;
            default:
                id.H(this.target);
        }
    }
}
