/*
 * Drives the main screen under Robolectric. It covers the drawer and the back-press exit sequence,
 * and every drawer and main button with the screen or intent each opens. It also covers the
 * upgrade card shown from the second start and its switch on a VIP event, launch extras that
 * forward to other screens, and the theme-switch relaunch. Each test opens the activity through
 * open, which clears startup navigation, and reads what a click started through clickAndNext. Rx
 * io work is made synchronous before each test and reset after.
 */
package location.changer.fake.gps.spoof.emulator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import web.PrivacyWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void runIoOnTheCallingThread() throws Exception {
        // Trampoline runs io-scheduled work on the calling thread, so results are ready when a
        // click returns instead of depending on background threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Butter Knife's click debouncer keeps a static flag that turns off after one click until
        // a posted reset runs. Forcing it on lets consecutive performClick calls in one test all
        // register.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /**
     * Steps the drawer's open or close animation. Forty rounds of 50 ms give two simulated
     * seconds. computeScroll is called by hand each round to advance the drawer's scroller, which
     * is normally advanced as frames are drawn.
     */
    private void settleDrawer(MainActivity activity) {
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            activity.mDrawerLayout.computeScroll();
        }
    }

    @After
    public void resetRx() {
        // Undoes the scheduler override so it does not leak into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Kept so a test can take the activity through pause, stop and destroy, or deliver a new
     * intent to it.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity open(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        // Discards whatever startup itself launched, so later reads of the next started activity
        // see only what a test's clicks caused.
        shadowOf(controller.get()).getNextStartedActivity();
        return controller.get();
    }

    private MainActivity open() {
        return open(new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("from back", true));
    }

    /**
     * Clicks a view and lets three simulated seconds pass for any delayed navigation. It then
     * names what was started: the class name for an explicit intent, the action for an implicit
     * one (such as ACTION_CHOOSER for share), or null if nothing started.
     */
    private String clickAndNext(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void menuTogglesDrawerAndBackClosesItThenExitsOnSecondPress() {
        MainActivity activity = open();
        activity.findViewById(R.id.iv_menu).performClick();
        settleDrawer(activity);
        assertTrue(activity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        // Back presses: the first closes the open drawer, the second only shows the exit toast,
        // and the third finishes the activity.
        activity.onBackPressed();
        settleDrawer(activity);
        assertFalse(activity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity activity = open();
        activity.findViewById(R.id.tv_privacy_policy).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertNotNull(findView(privacy.getWindow().getDecorView(), PrivacyWebView.class));
        privacy.dismiss();
        // Idling after each dismiss lets the dialog close fully before the next entry is clicked
        // and its dialog is read as the latest.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.tv_feedback).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, clickAndNext(activity, R.id.tv_share));
        assertEquals(Settings.ACTION_SETTINGS, clickAndNext(activity, R.id.tv_developer_options));
        assertEquals(Intent.ACTION_VIEW, clickAndNext(activity, R.id.tv_more_our_apps));
        // All six upgrade entry points lead to the subscription screen.
        for (int id : new int[]{R.id.iv_ad, R.id.iv_card_vip, R.id.iv_card, R.id.tv_upgrade, R.id.lottie_vip, R.id.tv_subscription}) {
            assertEquals(SubscriptionActivity.class.getName(), clickAndNext(activity, id));
        }
    }

    @Test
    public void mainButtonsOpenTheirScreensAfterTheAdGate() {
        MainActivity activity = open();
        assertEquals(MockLocationActivity.class.getName(), clickAndNext(activity, R.id.bg_change_location));
        assertEquals(HistoryActivity.class.getName(), clickAndNext(activity, R.id.bg_history));
        assertEquals(FavoritesActivity.class.getName(), clickAndNext(activity, R.id.bg_favorite));
        assertEquals(HowToUseActivity.class.getName(), clickAndNext(activity, R.id.iv_question));
        activity.findViewById(R.id.bg_my_location).performClick();
        shadowOf(getMainLooper()).idle();
        // The loading dialog shows at once and is gone after three simulated seconds, by which
        // time another activity has been started.
        assertTrue(activity.loadingDialog.isShowing());
        shadowOf(getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertFalse(activity.loadingDialog.isShowing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.bg_joystick).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void upgradeCardShowsFromSecondStartAndVipEventSwitchesLayout() {
        // Seeds the start count with 2 so the screen behaves as on a second start, when the
        // upgrade card is expected.
        prefs.PrefsHelper.putInt(ApplicationProvider.getApplicationContext(), 2, "start counting");
        MainActivity activity = open();
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.lottieVip.getVisibility());
        assertEquals(View.VISIBLE, activity.groupCard.getVisibility());
        activity.findViewById(R.id.iv_close_vip).performClick();
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.lottieVip.getVisibility());
        // The activity is destroyed and reopened to show that closing the animation is remembered
        // across launches, not just hidden in the old view.
        controller.pause().stop().destroy();
        MainActivity again = open();
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, again.lottieVip.getVisibility());
        // Posting a map with refreshVIP set to true on the default EventBus switches the open
        // screen to its VIP card and hides the ad container.
        EventBus.getDefault().post(Collections.singletonMap("refreshVIP", "true"));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, again.groupCardVip.getVisibility());
        assertEquals(View.GONE, again.adContainer.getVisibility());
    }

    @Test
    public void launchExtrasOpenSubscriptionOrRewardScreen() {
        MainActivity activity = open();
        activity.setIntent(new Intent().putExtra("from notification left click", true));
        // handleIntentExtras reads the activity's current intent, so setIntent swaps in each extra
        // in turn without relaunching.
        MainActivity.handleIntentExtras(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FROM_NOTIFICATION", next.getStringExtra("from where"));
        activity.setIntent(new Intent().putExtra("show reward dialog", true));
        MainActivity.handleIntentExtras(activity);
        assertEquals(MockLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // newIntent goes through the activity's new-intent path, which must also forward the
        // notification extra to the subscription screen.
        controller.newIntent(new Intent().putExtra("from notification", true));
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themeSwitchRelaunchKeepsLightSwitchOn() {
        MainActivity activity = open(new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("switch theme", true));
        assertTrue(activity.switchTheme);
        assertTrue(activity.ivLightSwitch.isSelected());
    }

    /**
     * Searches the view tree depth-first, checking the root itself first, and returns the first
     * view of the given type, or null when none matches.
     */
    private static View findView(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
