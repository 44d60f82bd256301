/*
 * Checks the VIP state the billing layer derives at startup. With no purchases, the product list
 * loads and the user is not VIP. A purchase in BillingClient.recordedPurchases makes the user VIP,
 * is kept as the receipt, and makes the splash go straight to the main screen.
 */
package app.vip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.glide.Scheduler;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipManagerTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    @Test
    public void unpaidAppListsProductsAndIsNotVip() {
        shadowOf(getMainLooper()).idle();
        // Idling lets the startup product query finish; 13 is the number of product details the
        // list is expected to hold.
        assertEquals(13, VipManagerHolder.instance.skuDetails.getValue().size());
        assertFalse(Scheduler.isVip(app));
    }

    @Test
    public void purchaseRecordedByTestMakesVipAndSplashForwards() throws Exception {
        // Added before the looper is idled, so the purchase is already there when the pending
        // startup work reads purchases.
        BillingClient.recordedPurchases.add(new Purchase("{\"productId\":\"premium_yearly_t1\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"tok\",\"purchaseTime\":1}", "sig"));
        shadowOf(getMainLooper()).idle();
        assertTrue(Scheduler.isVip(app));
        assertEquals("GPA.1", VipManagerHolder.instance.receiptChecker.getVipStatus().getOrderId());
        // Only create() is run: the splash must forward a VIP user to MainActivity from its create
        // step alone.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
