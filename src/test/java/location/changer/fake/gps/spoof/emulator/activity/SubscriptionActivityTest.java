/*
 * Exercises SubscriptionActivity's plan list and purchase button against the BillingClient used in
 * tests. With no purchase recorded, buying shows the failure toast and the user stays non-VIP.
 * With a purchase of the yearly product placed in BillingClient.recordedPurchases, buying makes
 * the user VIP, posts a Map with a "refreshVIP" key on the default EventBus and finishes the
 * activity. The test object itself subscribes to catch that event, and TestMyApplication clears
 * recordedPurchases after each test.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.glide.Scheduler;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import location.changer.fake.gps.spoof.emulator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    /**
     * Collects each Map posted on the default EventBus while this test object is registered.
     */
    public final List<Map> events = new ArrayList<>();

    /**
     * EventBus's default POSTING mode runs this on the posting thread, so the list is filled
     * before buy returns.
     */
    @Subscribe
    public void onEvent(Map event) {
        events.add(event);
    }

    private SubscriptionActivity open() {
        // Opens the screen with the "from where" extra set to "FROM_DRAWER", as a drawer launch
        // would.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SubscriptionActivity.class).putExtra("from where", "FROM_DRAWER");
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private void buy(SubscriptionActivity activity) {
        // Clicking continue starts the purchase, and idling the looper delivers the billing
        // callbacks.
        activity.binding.tvContinue.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void plansArePricedAndPurchaseEndsUnpaid() {
        SubscriptionActivity activity = open();
        buy(activity);
        // Three plans must be loaded, the adapter's loading flag cleared and the first plan priced
        // "USD0.99".
        assertEquals(3, activity.adapter.getItemCount());
        assertFalse(activity.adapter.loading);
        assertEquals("USD0.99", activity.adapter.subscriptions.get(0).getPrice());
        assertEquals(activity.getString(R.string.subscription_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(Scheduler.isVip(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void purchaseRecordedByTestPostsRefreshVip() throws Exception {
        SubscriptionActivity activity = open();
        // The purchase JSON names the yearly plan's product id, so the billing result matches that
        // plan.
        BillingClient.recordedPurchases.add(new Purchase("{\"productId\":\"" + activity.yearDetails.getProductId() + "\"}", "sig"));
        // Registered only around buy, so events holds just what the purchase posts.
        EventBus.getDefault().register(this);
        buy(activity);
        EventBus.getDefault().unregister(this);
        assertTrue(Scheduler.isVip(activity));
        assertTrue(events.get(0).containsKey("refreshVIP"));
        assertTrue(activity.isFinishing());
    }
}
