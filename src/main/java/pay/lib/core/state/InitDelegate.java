/*
 * Constructing it seeds the State with the saved receipt's product id, so VIP counts as owned
 * before the store answers. With no receipt the state is left unchanged.
 */
package pay.lib.core.state;

import com.billing.pay.db.VipStatus;

import java.util.Collections;

import pay.lib.core.receipt.ReceiptChecker;

/** Starts the state from the last checked receipt, if there is one. */
public final class InitDelegate {
    public static final Companion Companion = new Companion();

    public final State state;
    public final ReceiptChecker receiptChecker;

    public static final class Companion {
    }

    public InitDelegate(State state, VipStatus vipStatus, ReceiptChecker receiptChecker, Object unused) {
        this.state = state;
        this.receiptChecker = receiptChecker;
        if (vipStatus != null) {
            // update replaces owned with this single id and sets the VIP flag on.
            state.update(Collections.singletonList(vipStatus.getProductId()));
        }
    }
}
