/*
 * Runs the app's home screen. init() reads the launch extras, moves content below a display notch,
 * logs VIP and joystick analytics, calls show on a shared MultiCallback for non-VIP fresh
 * launches, registers on EventBus, loads a banner ad and then calls showNormalLayout(). The screen
 * switches between a normal look and a VIP look based on Scheduler.isVip, and a "refreshVIP" event
 * from the bus switches it to the VIP look later. One ButterKnife click handler sends drawer and
 * main-screen buttons to other activities, dialogs, analytics events or interstitial ads that run
 * a follow-up callback. Back presses close the drawer first and need a second press within two
 * seconds to leave.
 */
package location.changer.fake.gps.spoof.emulator;

import F0.i_2;

import F0.l;

import app.events.FavoriteRemoveCallback;

import app.events.EventDispatcher;

import helper.DeveloperHelper;

import joystick.JoystickClickListener;

import app.billing.NativeAdWrapper;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import app.callbacks2.LoadingDialog;

import app.ads8.AdManager;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import mainui.ActivityLauncher;

import mainui.InsetsListener;

import mainui.MainDrawerListener;

import app.location.MultiCallback;

import app.lifecycle.util.LifecycleObserverAdapter;

import app.glide.Scheduler;

import app.ui.dialog.DialogDismissListener;

import app.ui.dialog.DialogShowListener;

import app.util2.AppUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.analytics.Analytics;

import web.PrivacyWebView;

import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.databinding.NativeAdMainBinding;
import location.changer.fake.gps.spoof.emulator.view.GradientTextView;

import location.ui.helpers.ActionHandler;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    public static volatile boolean sActive, isRunning, launched, isForeground;

    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    /**
     * fromNotification is set from extras in init and onNewIntent. drawerOpen is flipped only by
     * the menu button. changeLocationClicked is set to true on the change-location click and
     * nothing in this class clears it. switchTheme and fromBack stop the startup show call in
     * init.
     */
    public boolean fromNotification = false , drawerOpen = false , changeLocationClicked = false , switchTheme = false , fromBack = false;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always gets the toast, because the current time minus 0 is well over 2000 ms.
     */
    public long lastBackPressTime;

    /**
     * Runs on the main thread because it changes views. Any posted map that has a "refreshVIP" key
     * switches to the VIP layout, whatever the value. Events arrive only between register in init
     * and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Map<String, String> event) {
        if (event.containsKey("refreshVIP")) {
            showVipLayout();
        }
    }

    @BindView(R.id.tv_main_brand) TextView tvMainBrand;
    @BindView(R.id.tv_upgrade) TextView tvUpgrade;
    @BindView(R.id.tv_more_our_apps) TextView tvMore;

    @BindView(R.id.iv_light_switch) ImageView ivLightSwitch;
    @BindView(R.id.iv_map) ImageView ivMap;
    @BindView(R.id.iv_bg) ImageView ivSideBg;

    @BindView(R.id.lottie_change_location)
    LottieAnimationView lottieChangeLocation;

    @BindView(R.id.group_card) Group groupCard;
    @BindView(R.id.group_brand_vip) Group groupBrandVip;
    @BindView(R.id.group_card_vip) Group groupCardVip;
    @BindView(R.id.group_lottie_vip) Group lottieVip;

    @BindView(R.id.tv_brand)
    GradientTextView tvBrand;

    @BindView(R.id.cl_content)
    View clSlide;

    @BindView(R.id.bg_change_location)
    View bgChangeLocation;

    /**
     * Both are assigned in init, and showVipLayout hides both, so the VIP layout depends on init
     * having run first.
     */
    public ViewGroup adContainer;
    public View adView;
    public LoadingDialog loadingDialog;

    /**
     * Opens the screen requested by the extras of the activity's launch intent.
     *
     * @param activity The main activity whose intent is checked.
     */
    public static void handleIntentExtras(MainActivity activity) {
        // The notification-left-click extra is checked first, so when both extras are true only
        // the subscription screen opens. The first branch uses selfActivity as the intent context
        // and the second uses the activity itself.
        if (activity.getIntent() != null) {
            if (activity.getIntent().getBooleanExtra("from notification left click", false)) {
                Intent intent = new Intent(activity.selfActivity, SubscriptionActivity.class);
                intent.putExtra("from notification", true);
                intent.putExtra("from where", "FROM_NOTIFICATION");
                activity.startActivity(intent);
            } else if (activity.getIntent().getBooleanExtra("show reward dialog", false)) {
                Intent intent = new Intent(activity, MockLocationActivity.class);
                intent.putExtra("show reward dialog", true);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public final void init() {
        // Resets the subscription screen's static counter each time the home screen initialises.
        SubscriptionActivity.showCount = 0;
        switchTheme = false;
        // switchTheme was set to false just above, so all three flags end up false when there is
        // no intent or an extra is missing.
        if (getIntent() != null) {
            fromNotification = getIntent().getBooleanExtra("from notification", false);
            switchTheme = getIntent().getBooleanExtra("switch theme", false);
            fromBack = getIntent().getBooleanExtra("from back", false);
        }

        adView = findViewById(R.id.iv_ad);
        // On API 28+ the check reads the root window insets. If these are null or have no cutout
        // rects, it falls back to the manufacturer-specific checks.
        boolean hasNotch = hasNotchScreen();
        if (hasNotch) {
            // The cast requires clSlide's parent layout to be a FrameLayout; any other parent type
            // throws ClassCastException here. The top margin is set to the status bar height.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) clSlide.getLayoutParams();
            lp.setMargins(0, Scheduler.getStatusBarHeight(), 0, 0);
            clSlide.setLayoutParams(lp);
        }

        if (Scheduler.isVip(this)) {
            Analytics.logEventValue("whether_subscribe_statistics", "yes");
        } else {
            Analytics.logEventValue("whether_subscribe_statistics", "no");
        }

        // Logs "with_joystick" or "without_joystick" from MyApplication.isForeground at the moment
        // init runs.
        if (MyApplication.isForeground) {
            Analytics.logEventValue("main_page_display", "with_joystick");
        } else {
            Analytics.logEventValue("main_page_display", "without_joystick");
        }

        // Runs only for non-VIP users on a normal launch, not when the activity is recreated for a
        // theme switch or reached from back navigation.
        if (!Scheduler.isVip(this) && !switchTheme && !fromBack) {
            // lazily create the shared instance before showing it
            if (MultiCallback._instance == null) {
                // The second null check inside the lock stops a thread that raced past the first
                // check from creating a second instance.
                synchronized (MultiCallback.class) {
                    if (MultiCallback._instance == null) {
                        MultiCallback._instance = new MultiCallback(0);
                    }
                }
            }
            MultiCallback._instance.show(selfActivity, new MultiCallback(new EventDispatcher(this, 3), 10));
        }

        // The joystick button is optional in the layout, so it gets a listener only when the view
        // exists.
        View btnJoystick = findViewById(R.id.bg_joystick);
        if (btnJoystick != null)
            btnJoystick.setOnClickListener(new JoystickClickListener(this, 1));

        // Paired with the unregister in onDestroy. Events posted before this call are not
        // delivered to getEvent.
        EventBus.getDefault().register(this);
        mDrawerLayout.addDrawerListener(new MainDrawerListener(this));

        MyApplication app = MyApplication.app;
        ivLightSwitch.setSelected(true);
        toString();

        // adContainer must hold a child with id R.id.ad. The native ad binding is inflated with no
        // parent and not attached, and is handed to showBannerAd through the wrapper with a card
        // name picked by pickRandomCard.
        adContainer = findViewById(R.id.ad_container);
        ViewGroup adLayout = adContainer.findViewById(R.id.ad);
        NativeAdMainBinding binding = NativeAdMainBinding
                .inflate(getLayoutInflater(), null, false);

        AppUtils.showBannerAd(selfActivity, adContainer, adLayout, "Adaptive_MainPage", new LifecycleObserverAdapter(new NativeAdWrapper(binding, AppUtils.pickRandomCard("VidaTech_FakeGPS_Main_Banner"))));

        // Opens the subscription screen again when the launch intent carries the "from
        // notification" extra, tagged FROM_NOTIFICATION.
        if (fromNotification) {
            Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
            i.putExtra("from notification", true);
            i.putExtra("from where", "FROM_NOTIFICATION");
            startActivity(i);
        }

        // Runs last so that adContainer and adView are already assigned if the VIP branch hides
        // them.
        showNormalLayout();
    }

    /**
     * Sets the layout for the UI.
     *
     * @return The layout resource ID.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_main_old;
    }

    /**
     * Sets up the insets listener for specific layouts if the version is above a certain threshold.
     * This method applies insets to the main content based on system window insets.
     */
    @Override
    public final void setupInsetsListener() {
        // Below API 35 no listener is installed and the default inset handling applies.
        // main_content receives the insets and cl_slide is passed along to the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View mainLayout = findViewById(R.id.main_content);
            View mainSlide = findViewById(R.id.cl_slide);
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new InsetsListener(0, mainLayout, mainSlide));
        }
    }

    /**
     * Handles the event when the back button is pressed.
     * This method checks if the drawer is open and closes it.
     * If the drawer is not open, it checks if the user wants to exit the app.
     */
    @Override
    public final void onBackPressed() {
        // Example: a toast at t=10000 ms sets lastBackPressTime to 10000. A press at 11000 gives
        // 1000 < 2000, so the activity exits. A press at 12500 gives 2500 ≥ 2000, so the toast
        // shows again and the time resets to 12500.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START))
            mDrawerLayout.closeDrawers();
        else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime >= 2000) {
                Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Called when the activity is being destroyed.
     * This method unregisters the activity from the event bus.
     */
    @Override
    public final void onDestroy() {
        // Unregisters after the base class teardown so no bus event reaches this activity once it
        // is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called when the activity receives a new intent.
     * Opens the subscription screen when the intent comes from a notification.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent() is not called, so later reads of getIntent(), including in
        // handleIntentExtras, still see the extras of the original launch intent.
        super.onNewIntent(intent);

        // A null intent keeps the previous fromNotification value, so a stale true would open the
        // subscription screen again.
        if (intent != null) {
            fromNotification = intent.getBooleanExtra("from notification", false);
        }
        if (fromNotification) {
            Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
            i.putExtra("from notification", true);
            i.putExtra("from where", "FROM_NOTIFICATION");
            startActivity(i);
        }

        // Recomputes the layout so a VIP status gained since launch shows when the activity is
        // reused.
        showNormalLayout();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is one-shot: it is cleared before playing, so the animation runs once each time
        // SubscriptionActivity sets it.
        if (SubscriptionActivity.showChangeLocationAnimation) {
            SubscriptionActivity.showChangeLocationAnimation = false;
            lottieChangeLocation.setVisibility(View.VISIBLE);
            lottieChangeLocation.playAnimation();
        }
    }

    /**
     * Handles click events for views with the specified IDs.
     *
     * @param view The view that was clicked.
     */
    @OnClick({R.id.iv_menu, R.id.bg_favorite, R.id.bg_history, R.id.iv_question, R.id.bg_change_location, R.id.bg_my_location, R.id.iv_ad, R.id.iv_card_vip, R.id.iv_card, R.id.lottie_vip, R.id.tv_upgrade, R.id.iv_close_vip, R.id.tv_privacy_policy, R.id.tv_share, R.id.tv_subscription, R.id.tv_feedback, R.id.tv_more_our_apps, R.id.tv_developer_options, R.id.iv_feedback})
    public void onViewClicked(View view) {  
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                Analytics.logEventValue("drawer_btn_click", "privacy_policy");

                // Below Android 6.0 the privacy web view gets a context created from an empty
                // Configuration; on newer versions it uses the activity.
                Context context = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                        createConfigurationContext(new Configuration()) : this;
                View webView = new PrivacyWebView(context);
                i_2 builder = new i_2(this);
                if (builder.k != null) {
                    throw new IllegalStateException("You cannot use customView() when you have content set.");
                }
                // Detaches the view from any existing parent before it goes into the dialog
                // builder.
                if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                builder.m = webView;
                int closeText = R.string.sdk_close;
                if (closeText != 0) {
                    builder.l = getText(closeText);
                }
                // The show and dismiss listeners get the same web view. The two false flags are
                // set before the dialog is built from the builder.
                builder.A = new DialogShowListener(webView, 0);
                builder.z = new DialogDismissListener(webView, 0);
                builder.s = false;
                builder.t = false;
                l alertDialog = new l(builder);
                alertDialog.m.setTextColor(Color.BLACK);
                // A white window background and black text are set before show.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                alertDialog.show();
                break;
            case R.id.iv_menu:
                // The toggle depends only on drawerOpen. It does not ask the DrawerLayout whether
                // the drawer is open.
                drawerOpen = !drawerOpen;
                if (drawerOpen) {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.closeDrawers();
                }
                break;
            case R.id.iv_close_vip:
                Analytics.logEvent("main_upgrade_click_enter");
                // The callback runs as a task on RxJava's io scheduler. The VIP lottie group is
                // hidden at once on the main thread without waiting for the task to finish.
                FavoriteRemoveCallback callback = new FavoriteRemoveCallback(this, 6);

                new tasks.TaskObservable(callback)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe();
                lottieVip.setVisibility(View.GONE);
                break;
            case R.id.tv_feedback:
                Analytics.logEventValue("drawer_btn_click", "feedback");
                // The drawer feedback entry closes the drawer before showing the dialog. Its
                // constructor arguments differ from the main-screen feedback button below.
                mDrawerLayout.closeDrawers();
                new LoadingDialog(this, 2, 2).show();
                break;
            case R.id.iv_feedback:
                new LoadingDialog(this, 0, 2).show();
                Analytics.logEventValue("main_page_btn_click", "feedback");
                break;
            case R.id.tv_share:
                Analytics.logEventValue("drawer_btn_click", "share");
                String shareBody = getString(R.string.share_app_text);
                try {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The shared text is a newline, the share text, a blank line, then the Play
                    // Store URL for this package, a space and two newlines. For example, package
                    // "a.b" ends with "details?id=a.b \n\n". Any failure is only printed.
                    String text = "\n" + shareBody + "\n\n";
                    String shareMessage = text + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sharingIntent, "Share to"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_developer_options:
                Analytics.logEventValue("drawer_btn_click", "developer_options");
                // Reads DEVELOPMENT_SETTINGS_ENABLED through Settings.Secure with a default of 0,
                // so only a stored 1 opens developer options directly. Otherwise the general
                // settings screen opens with request code 200.
                if (Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
                    DeveloperHelper.getInstance().openDeveloperOptions(this);
                } else {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(intent, 200);
                }
                break;

            case R.id.tv_more_our_apps:
                Analytics.logEventValue("drawer_btn_click", "more_our_apps");
                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio"));
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.sdk_play_uninstalled), Toast.LENGTH_LONG).show();
                } catch (NullPointerException ignored) {
                }
                break;

            case R.id.tv_subscription:
                Analytics.logEventValue("drawer_btn_click", "subscribe");
                Analytics.logEventValue("subscribe_page_display", "drawer");
                Intent intent = new Intent(this, SubscriptionActivity.class);
                intent.putExtra("from where", "FROM_DRAWER");
                startActivity(intent);
                break;

            // These two buttons log only the remove_ads events inside openSubscription.
            case R.id.iv_ad:
            case R.id.iv_card_vip:
                openSubscription("FROM_REMOVE_ADS");
                break;
            case R.id.lottie_vip:
                // This path logs main_upgrade events and then, through openSubscription, the
                // remove_ads events as well, so one click records two subscribe_page_display
                // values.
                Analytics.logEvent("main_upgrade_click_enter");
                Analytics.logEventValue("main_page_btn_click", "main_upgrade");
                Analytics.logEventValue("subscribe_page_display", "main_upgrade");
                openSubscription("FROM_MAIN_BOTTOM");
                break;
            case R.id.iv_card:
            case R.id.tv_upgrade:
                // Drawer upgrade clicks log drawer_upgrade, and openSubscription adds remove_ads,
                // so each click sends two subscribe_page_display events.
                Analytics.logEventValue("drawer_btn_click", "drawer_upgrade");
                Analytics.logEventValue("subscribe_page_display", "drawer_upgrade");
                openSubscription("FROM_REMOVE_ADS");
                break;
            case R.id.bg_history:
                Analytics.logEventValue("main_page_btn_click", "history");
                Intent intentToHistory = new Intent(this, HistoryActivity.class);
                // The target activity is started by the ActivityLauncher callback through the
                // "Inter_Main" ad flow, not directly by this handler.
                AppUtils.showAd(selfActivity, "Inter_Main", new ActivityLauncher(this,intentToHistory,0));
                break;
            case R.id.bg_favorite:
                Analytics.logEventValue("main_page_btn_click", "favorite");
                Intent intentToFavorites = new Intent(this, FavoritesActivity.class);
                AppUtils.showAd(selfActivity, "Inter_Main", new ActivityLauncher(this,intentToFavorites,1));
                break;
            case R.id.iv_question:
                Analytics.logEventValue("main_page_btn_click", "help");
                Intent intentToHowToUse = new Intent(this, HowToUseActivity.class);
                // Help opens directly, with no interstitial ad in between.
                startActivity(intentToHowToUse);
                break;
            case R.id.bg_change_location:
                Analytics.logEventValue("main_page_btn_click", "change_location");
                // The flag is set before the ad call, so it is already true when the ad flow's
                // callback runs.
                changeLocationClicked = true;
                AppUtils.showAd(selfActivity, "Inter_Main", new MultiCallback(this,5));
                break;
            case R.id.bg_my_location:
                Analytics.logEvent("my_location_loading_dialog_display");
                Analytics.logEventValue("main_page_btn_click", "my_location");
                // My-location logs that its loading dialog is shown, then hands off to an
                // ActionHandler callback through the same interstitial flow.
                AppUtils.showAd(selfActivity, "Inter_Main", new ActionHandler(this,7));
                break;
            default:
                break;
        }
    }

    public final void showNormalLayout() {
        // The VIP check runs on every call, so init, onNewIntent and the refresh event all pick
        // the current layout.
        boolean isVIP = Scheduler.isVip(this);
        if (isVIP) {
            showVipLayout();
        } else {
            ivSideBg.setImageResource(R.mipmap.ic_side_top_bg);
            // applyGradient is deferred to the first global layout pass. The listener removes
            // itself first, so it runs only once per showNormalLayout call.
            tvBrand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Below API 16 only the older, deprecated removal method exists.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        tvBrand.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        tvBrand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    tvBrand.applyGradient();
                }
            });

            // These visibility changes are the exact reverse of showVipLayout's. Any group added
            // to one method needs the matching change in the other.
            groupCardVip.setVisibility(View.GONE);
            groupCard.setVisibility(View.VISIBLE);
            groupBrandVip.setVisibility(View.GONE);
            tvMainBrand.setVisibility(View.VISIBLE);
            ivMap.setImageResource(R.mipmap.ic_main_map);
            bgChangeLocation.setBackgroundResource(R.drawable.bg_blue_r10);

            // Starts an AdManager task on the io scheduler each time the normal layout is shown.
            new tasks.TaskObservable(new AdManager(this,5))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Every caller logs remove_ads analytics, whatever source tag s it passes. s becomes the "from
     * where" extra.
     */
    public final void openSubscription(String s) {
        Analytics.logEventValue("main_page_btn_click", "remove_ads");
        Analytics.logEventValue("subscribe_page_display", "remove_ads");

        Intent intent = new Intent(this, SubscriptionActivity.class);
        intent.putExtra("from where", s);
        startActivity(intent);
    }

    /**
     * Displays the VIP layout.
     * This method sets the visibility of the ad container and ad view to GONE,
     * updates the side background image, and configures the visibility of several groups and views related to the VIP experience.
     */
    public final void showVipLayout() {
        // VIP users get no banner container and no ad button.
        adContainer.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);

        ivSideBg.setImageResource(R.mipmap.ic_side_top_bg_vip);
        // Unlike the normal layout, the gradient is applied at once, without waiting for a layout
        // pass.
        tvBrand.applyGradient();
        groupCardVip.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the space of the normal card and brand, so neighbouring views do not
        // shift; the VIP groups use VISIBLE and the lottie group GONE.
        groupCard.setVisibility(View.INVISIBLE);
        groupBrandVip.setVisibility(View.VISIBLE);
        tvMainBrand.setVisibility(View.INVISIBLE);
        lottieVip.setVisibility(View.GONE);
        ivMap.setImageResource(R.mipmap.ic_main_map_vip);
        bgChangeLocation.setBackgroundResource(R.mipmap.ic_main_change_vip);
    }

    /**
     * Determines if the primary display has a notch.
     * For devices with API level 28 and above, it checks the display cutout first.
     * Otherwise it falls back to manufacturer specific properties or system features.
     *
     * @return true if the primary display has a notch, false otherwise.
     */
    @SuppressLint("PrivateApi")
    protected final boolean hasNotchScreen() {
        // On API 28+ any non-empty list of cutout bounding rects returns true. A null or empty
        // result falls through to the manufacturer checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    for (Rect rect : rects) {
                        displayCutout.getSafeInsetLeft();
                        displayCutout.getSafeInsetTop();
                        displayCutout.getSafeInsetRight();
                        displayCutout.getSafeInsetBottom();
                        Objects.toString(rect);
                    }
                    displayCutout.getSafeInsetLeft();
                    displayCutout.getSafeInsetTop();
                    if (!rects.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        // The manufacturer name is compared case-insensitively. Unknown manufacturers, or a failed
        // reflection call, reach the final false.
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                try {
                    ClassLoader cl = getClassLoader();
                    // Loads the Huawei helper class through the app class loader and invokes its
                    // static method; the receiver argument is ignored for a static call.
                    Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                    return (boolean) HwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(HwNotchSizeUtil);
                } catch (Exception ignored) {
                }
            } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
                try {
                    @SuppressLint("PrivateApi")
                    Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
                    Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
                    // Reads the "ro.miui.notch" system property through the hidden
                    // SystemProperties.getInt with a default of 0; only a value of 1 counts as a
                    // notch.
                    return (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0) == 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (manufacturer.equalsIgnoreCase("oppo") || manufacturer.equalsIgnoreCase("realme")) {
                // Oppo and Realme report a notch as a system feature, so no reflection is needed.
                return getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            } else if (manufacturer.equalsIgnoreCase("vivo")) {
                final int VIVO_NOTCH = 0x00000020;
                try {
                    // Calls the vendor FtFeature.isFeatureSupport through reflection with the
                    // given flag. If the class or method is absent, the stack trace is printed and
                    // the result is false.
                    Class<?> FtFeature = Class.forName("android.util.FtFeature");
                    Method get = FtFeature.getMethod("isFeatureSupport", int.class);
                    return (boolean) get.invoke(FtFeature, VIVO_NOTCH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
