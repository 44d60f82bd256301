package pay.lib.core.receipt;

import com.billing.pay.db.VipStatus;

/** The receipt of the last purchase the store reported; null when there is none. */
public final class ReceiptStore {
    public VipStatus vipStatus;
}
