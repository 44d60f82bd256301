package location.changer.fake.gps.spoof.emulator.application;

import app.vip.VipManagerHolder;
import com.android.billingclient.api.BillingClient;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/** The app as the manifest names it; after each test it lets the next test's app set up billing again. */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        VipManagerHolder.instance.initialized = false;
        if (VipManagerHolder.instance.stateLazy.isInitialized()) {
            VipManagerHolder.instance.stateLazy.getValue().update(java.util.Collections.emptyList());
        }
        BillingClient.recordedPurchases.clear();
        location.changer.fake.gps.spoof.emulator.SplashActivity.skipSplash = false;
    }
}
