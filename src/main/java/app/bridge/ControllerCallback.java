/*
 * Adapts the `l.b_2` callback so that one class can route an `om` result to either of two static
 * handlers, chosen by the kind fixed at construction.
 */
package app.bridge;

import com.ironsource.om;
import com.ironsource.sdk.controller.l;
import com.ironsource.um;

public final class ControllerCallback implements l.b_2 {
    public final Object target;
    public final int kind;

    public ControllerCallback(Object t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void a(om result) {
        switch (kind) {
            case 0:
                com.ironsource.sdk.controller.e.c((com.ironsource.sdk.controller.e) target, result);
                break;
            // Any kind other than 0 treats `target` as `um`.
            default:
                um.f((um) target, result);
                break;
        }
    }
}
