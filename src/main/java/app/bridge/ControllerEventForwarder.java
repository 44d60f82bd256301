/*
 * Implements both `h9.d` and `ue` by handing each received `qe` or `te` event, together with the
 * wrapped `v_2` controller, to the matching static `v_2` method.
 */
package app.bridge;

import com.ironsource.h9;
import com.ironsource.qe;
import com.ironsource.sdk.controller.v_2;
import com.ironsource.te;
import com.ironsource.ue;

public final class ControllerEventForwarder implements h9.d, ue {

    public final v_2 controller;

    public ControllerEventForwarder(v_2 ctl) {
        controller = ctl;
    }

    @Override
    public void a(qe event) {
        v_2.j(controller, event);
    }

    @Override
    public void a(te event) {
        v_2.l(controller, event);
    }
}
