/*
 * Gives read access to the current VIP receipt.
 */
package pay.lib.core.receipt;

import com.billing.pay.db.VipStatus;

public interface ReceiptSource {
    VipStatus getVipStatus();
}
