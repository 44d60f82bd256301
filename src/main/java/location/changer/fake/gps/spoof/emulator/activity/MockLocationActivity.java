/*
 * Shows a map on which the user picks a location, then starts or stops mocking the device's
 * position there, with favorites, address lookup and ads around that flow. init picks the starting
 * location: from a running MyForegroundService that is already mocking, from the intent, from the
 * device, or from a fixed fallback. setupMapContent then draws the current or mock marker for
 * whatever location and mocking already hold, and wires the map listeners. toggleMocking allows a
 * start only when developer options are on and this app is the chosen mock-location app, and for
 * non-VIP users it inserts interstitial or reward ads based on persisted start and stop counters.
 * The mocking flag, location and the static fields of MyForegroundService are shared between this
 * screen, the foreground service and the broadcast receiver registered in init.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import app.imageload.EventBridge;

import app.events.AddressResolver;

import helper.DeveloperHelper;
import mockprovider.MockStateReceiver;

import app.billing.NativeAdWrapper;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.joystick.listeners.MyLocationListener;
import app.joystick.listeners.NewUserTaskRunnable;
import app.joystick.listeners.AddressLoadCallback;
import app.joystick.listeners.ActivityActionRunnable;
import app.joystick.listeners.ShowRatingAction;
import app.joystick.listeners.AdCloseCallback;
import app.joystick.listeners.ResultCallback;
import app.joystick.listeners.MapLongClickListener;
import app.joystick.listeners.CameraIdleListener;
import app.joystick.listeners.CounterTaskRunnable;
import app.joystick.listeners.MapClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import app.callbacks2.JoystickModeDialog;
import app.callbacks2.LoadingDialog;
import app.callbacks2.MapStyleDialog;
import app.callbacks2.ClickActionListener;
import app.callbacks2.RatingHost;
import app.callbacks2.MapSettingsHolder;
import app.callbacks2.HelpDialog;
import app.callbacks2.FavoriteSaveListener;
import app.callbacks2.AdLoadCallback2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.NativeAdSmallBinding;
import location.changer.fake.gps.spoof.emulator.databinding.ToastMockBinding;
import location.changer.fake.gps.spoof.emulator.dialog.AddFavoriteDialog;
import location.changer.fake.gps.spoof.emulator.dialog.RewardAdDialog;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

import app.util2.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.glide.Scheduler;
import app.util.WindowUtils;
import app.heartbeat.NotificationHelper;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.libraries.TaggedWrapper;
import app.ads8.AdManager;
import l8.MockHistoryDao;
import tasks.FirstClickTask;
import tasks.AdShowCallback;
import runnables.UiRunnable;
import tasks.TaskObservable;
import schedulers.SchedulerProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import handlers.ErrorAction;
import flags.FeatureFlags;
import battery.BatteryOptimizationUtils;
import app.analytics.Analytics;
import prefs.PrefsHelper;
import app.messaging.MessageHandler;
import location.ui.helpers.ActionHandler;
import app.events.FavoriteRemoveCallback;

/**
 * Registers itself as the listener of its help dialogs, reward dialog and add-favorite dialog, so
 * their button presses come back through the overriding methods below.
 */
public class MockLocationActivity extends BaseGoogleMapActivity  implements ClickActionListener, RatingHost, FavoriteSaveListener {
     /**
      * Drives the save button: true makes the next tap remove the favorite, false opens the add
      * dialog; set by onFavoriteSaved.
      */
     public boolean favoriteSaved;
     @BindView(R.id.iv_joystick)
     ImageView ivJoystick;
     public LocationBean location;
     @BindView(R.id.iv_save)
     ImageView mIvFavorites;
     @BindView(R.id.tv_start)
     TextView mBtnStartOrEnd;
     @BindView(R.id.cl_top)
     ConstraintLayout clTop;

     @BindView(R.id.cl_last_mock)
     ConstraintLayout clLastMock;
     @BindView(R.id.cl_grant_battery)
     ConstraintLayout clGrantBattery;
     public MockDatabase mockDatabase;
     public MockHistoryDao locationStore;


     public BitmapDescriptor currentMarkerIcon;


    public Marker currentMarker;
     public BitmapDescriptor mockMarkerIcon;

    public Marker mockMarker;
    public NativeAdSmallBinding nativeAdBinding;



    public boolean fromFavorite;


    public AddressResolver addressResolver;


    public boolean returnedFromSearch;
    public Toast toast;


    public LatLng pendingLatLng = null;
    public boolean fromHowToUse;
     public LoadingDialog loadingDialog;
     @BindView(R.id.tv_lat_lng)
     TextView mTvLatLng;
     /**
      * Created in init and cleared of all pending callbacks in onDestroy.
      */
     public Handler handler;
     public MapSettingsHolder mapTypeHolder;
     public boolean fromMyLocation;
    public MockStateReceiver mockReceiver;
    public ViewGroup adContainer;
     public boolean fromEmptyFavorite;
    public LatLng lastLatLng;
     @BindView(R.id.tv_address)
     TextView mTvAddress;
    /**
     * Cached copy of the persisted "start counting" value, re-read from preferences and
     * incremented on each non-VIP start below ten.
     */
    public int startClickCount;
    @BindView(R.id.iv_mock_location_mask)
    ImageView mIvMockLocationMask;
    /**
     * if fake gps is running.
     */
    public volatile boolean mocking = false;
    @BindView(R.id.iv_my_location)
    ImageView ivMyLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    /**
     * Passed as the mode argument when AddFavoriteDialog is created from the save button.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Kept in fields so a newly shown help dialog can dismiss the previous one, and so onDestroy
     * can cancel both.
     */
    public HelpDialog withoutDeveloperDialog, withoutMockDialog;
    public BitmapDescriptor savedMarkerIcon;

    @BindView(R.id.bg_info)
    View bgInfo;

    /**
     * Cleared after the first banner-click event is logged in toggleMocking, so one banner display
     * produces at most one such event.
     */
    public boolean virtualBannerShown = false;

    public final ActivityActionRunnable resultListener = new ActivityActionRunnable(this, 0);

    /**
     * Raw preference passed through FeatureFlags.resolveMapType before applyMapType; its result
     * must be one of the modes 0 to 3 that applyMapType handles.
     */
    public int mapType = 1;

    /**
     * Holds the favorite markers added by addFavoriteMarker; it is recreated if it is ever null.
     */
    public ArrayList markers = new ArrayList();

    /**
     * Static helper that needs callSuperOnBackPressed to reach the default back behaviour, because
     * calling the instance's onBackPressed would run the override instead.
     */
    public static void backToMain(final MockLocationActivity act) {
        if (act.fromHowToUse)
            act.callSuperOnBackPressed();
        else {
            // CLEAR_TOP removes activities above an existing MainActivity, and the "from back"
            // extra tells MainActivity how it was reached.
            final Intent intent = new Intent(act, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from back", true);
            act.startActivity(intent);
            act.finish();
        }

    }

    /**
     * Does nothing before the map is ready; otherwise it adds a centre-anchored saved-location
     * marker and tags it with its bean so map callbacks can read the location back from the
     * marker.
     */
    public final void addFavoriteMarker(LocationBean bean) {
        if (googleMap == null) return;
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(savedMarkerIcon)
                .anchor(0.5f, 0.5f));
        if (marker != null) {
            marker.setTag(bean);
        }
        if (markers == null) markers = new ArrayList<>();
        markers.add(marker);
    }

    /**
     * Fills location from the intent's "data" extra, or else from the device, or else from the
     * fixed fallback coordinates paired with the hollywood string, and starts an address lookup
     * for real locations only.
     */
    public final void initLocation() {
        location = (LocationBean) getIntent().getSerializableExtra("data");
        if (null == location) {
            // The fallback is used here only when fine and coarse permissions are both denied and
            // location services are off; if any one of them holds, the device location is tried
            // first.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && !Scheduler.isLocationEnabled(this)) {
                location = new LocationBean(34.138502759528514, -118.32029676118428, getResources().getString(R.string.hollywood));
            } else {
                Location loc = getLocation(false);
                if (loc != null) {
                    // Device coordinates go through AppUtils.transformCoordinates before use; the
                    // address is left empty and then loaded by requestAddress.
                    double[] transformedCoordinates = AppUtils.transformCoordinates(loc.getLatitude(), loc.getLongitude());
                    location = new LocationBean(transformedCoordinates[0], transformedCoordinates[1], "");
                    requestAddress();
                } else {
                    location = new LocationBean(34.138502759528514, -118.32029676118428, getResources().getString(R.string.hollywood));
                }
            }
        } else {
            requestAddress();
        }
        // When opened from a favorite or history entry while the joystick service runs, the
        // joystick is stopped and mocking is toggled at once, so the chosen location replaces the
        // joystick.
        if (fromFavorite) {
            if (JoystickService.running) {
                Analytics.logEvent("joystick_mode_dialog_display", "change_location_start");
                stopService(new Intent(selfActivity, JoystickService.class));
                toggleMocking(true);
            }
        }

    }

    /**
     * Single click handler for all toolbar and bottom-panel buttons bound by ButterKnife; each
     * case logs an analytics event before acting.
     */
    @OnClick({R.id.iv_map_style, R.id.iv_search, R.id.iv_joystick, R.id.iv_back, R.id.iv_save, R.id.iv_my_location, R.id.tv_start, R.id.cl_grant_battery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map_style:
                Analytics.logEvent("main_change_location_page_btn_click", "map_style");
                new MapStyleDialog(selfActivity, new NewUserTaskRunnable(this)).show();
                break;
            case R.id.iv_search:
                Analytics.logEvent("main_change_location_page_btn_click", "search");
                // Request code 4933 is matched in onActivityResult together with result code
                // 30865.
                startActivityForResult(new Intent(this, SearchAddressActivity.class), 4933);
                break;
            case R.id.iv_joystick:
                Analytics.logEvent("main_change_location_page_btn_click", "joystick");
                startActivity(new Intent(selfActivity, JoystickActivity.class));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_save:
                // Removal switches the icon first and then resolves the location through
                // addressResolver, handing the result to the favorite-removal callback.
                if (favoriteSaved) {
                    mIvFavorites.setImageDrawable(WindowUtils.getThemeDrawable(selfActivity, R.attr.map_unsaved));
                    Analytics.logEvent("main_change_location_page_btn_click", "favorite_off");
                    // Remove from favorites
                    disposables.add(addressResolver.resolve(location.getLatitude(), location.getLongitude(),
                            new FavoriteRemoveCallback(this, 7),
                            new ErrorAction(11)));
                } else {
                    // Adding goes through the dialog; the saved state, icon and marker are only
                    // updated when the dialog calls onFavoriteSaved.
                    AddFavoriteDialog.create(DEFAULT_MODE, this.location).show(getSupportFragmentManager(), "AddFavoriteDialog");
                }
                break;
            case R.id.iv_my_location:
                Analytics.logEvent("main_change_location_page_btn_click", "my_location");
                // Differs from the start button's non-joystick path only in this flag, which is
                // left true for whatever runs after the permission grant.
                fromMyLocation = true;
                requestLocationPermission(true);
                break;
            case R.id.tv_start:
                if (!mocking) {
                    Analytics.logEvent("main_change_location_page_btn_click", "start");
                }
                // While the joystick service runs, starting asks the user, through a type 2
                // JoystickModeDialog, whether to switch modes instead of requesting permission.
                if (JoystickService.running) {
                    // ask if user want to switch joystick mode
                    Analytics.logEvent("joystick_mode_dialog_display", "change_location_start");
                    JoystickModeDialog joystickModeDialog = new JoystickModeDialog(selfActivity, getString(R.string.switch_to_virtual_or_not), new ActivityActionRunnable(this, 5));
                    joystickModeDialog.type = 2;
                    joystickModeDialog.show();
                    Analytics.logEvent("main_change_location_page_btn_click", "start_with_joystick_mode");
                } else {
                    fromMyLocation = false;
                    requestLocationPermission(true);
                }
                break;
            case R.id.cl_grant_battery:
                BatteryOptimizationUtils.requestIgnoreBatteryOptimizations(this);
                break;
        }
    }

    /**
     * Safe to call when no loading dialog exists or it is already hidden.
     */
    public final void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Asks for fine and coarse location together; the isLocation flag travels to the EventBridge
     * success handler.
     */
    public final void requestLocationPermission(boolean isLocation) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        EventBridge successHandler = new EventBridge(this, isLocation);
        permissionHelper.request(permissions, successHandler);
    }

    /**
     * Every rating is logged, but only five stars shows the Play rating hint and, 500 ms later,
     * runs action 1.
     */
    public final void handleRatingClick(int rating) {
        Analytics.logEvent("rating_original_dialog_btn_click", rating + ".0");
        if (rating == 5) {
            showToast(R.string.please_give_us_rating_on_google_play);
            new Handler().postDelayed(new ActivityActionRunnable(this, 1), 500L);
        }
    }

    @Override
    public final void onPrimaryClick() {
        runOnUiThread(new UiRunnable(this, 16));
    }

    /**
     * remove every test provider except the passive one.
     */
    public final void resetMockProviders() {
        // Stores the LocationManager on the DeveloperHelper singleton before use, because the
        // removal loop reads it back from there.
        DeveloperHelper helper = DeveloperHelper.getInstance();
        ArrayList<String> providers = new ArrayList<>();
        LocationManager locationManager = (LocationManager) getSystemService("location");
        helper.locationManager = locationManager;
        // The passive provider is skipped; every other provider name is collected first and
        // removed in a second loop.
        for (String provider : locationManager.getAllProviders()) {
            if (!provider.equals("passive")) {
                providers.add(provider);
            }
        }
        for (String provider : providers) {
            try {
                LocationManager manager = helper.locationManager;
                // Removal is tried only for providers still listed, and any exception is ignored
                // so one failure does not stop the rest.
                if (manager != null && manager.getAllProviders() != null && manager.getAllProviders().contains(provider)) {
                    helper.locationManager.removeTestProvider(provider);
                }
            } catch (Exception e) {
                // the provider may not be a test provider
            }
        }
        // The rating prompt is scheduled 2000 ms after the providers are reset.
        PrefsHelper.postDelayed(2000, this, new ShowRatingAction(this));
    }

    @Override
    public final void onSecondaryClick() {
        // the result is handled in onActivityResult, which starts mocking
        startActivityForResult(new Intent(this, HowToUseActivity.class), 309);
    }

    /**
     * toast a hint that asks the user to stop mocking first.
     */
    public final void showStopHint() {
        showToast(R.string.please_stop_location);
    }

    /**
     * toast some text hint above the bottom info panel.
     */
    public final void showToast(int stringId) {
        // Cancelling the previous toast keeps rapid hints from queueing behind each other.
        if (toast != null) toast.cancel();
        toast = Toast.makeText(MockLocationActivity.this, stringId, Toast.LENGTH_SHORT);
        // The y offset lifts the toast above the ad and the info panel: an ad of 150 px, a panel
        // of 300 px and 16 dp converting to 48 px give an offset of 498 px.
        toast.setGravity(Gravity.BOTTOM, 0, nativeAdBinding.getRoot().getHeight() + bgInfo.getHeight() + Scheduler.dpToPx(16.0F));
        ToastMockBinding mockBinding = ToastMockBinding.inflate(getLayoutInflater());
        mockBinding.tvToast.setText(stringId);
        toast.setView(mockBinding.getRoot());
        toast.show();
    }

    /**
     * stop mocking and update ui.
     */
    public final void stopMocking(boolean noRoot) {
        // The flag is cleared before showCurrentMarker, which would otherwise only show the stop
        // hint and leave the mock marker in place.
        mocking = false;
        if (noRoot) {
            Intent intent = new Intent("location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION");
            // The explicit component makes the stop broadcast reach only the foreground service's
            // receiver.
            intent.setComponent(new ComponentName(this, MyForegroundService.ForegroundServiceReceiver.class));
            sendBroadcast(intent);
        }
        updateStartButton();
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        showCurrentMarker(latLng);
        showToast(R.string.fake_gps_shut_down);

    }

    /**
     * mock or not mock,that is a question.
     *
     * @param noRoot whether stopping also broadcasts the stop action to the foreground service
     */
    public final void toggleMocking(boolean noRoot) {
        // Start path: the developer-options setting and the mock-app selection are checked, and
        // only their combination of 1 and true continues to the start; every other case ends in a
        // help dialog.
        if (!mocking) {
            Analytics.logEvent("main_change_location_page_btn_click", "start_with_location");
            // Check developer options
            final int developerEnabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
            // Mock providers are initialised before isMockEnabled is asked whether this app is the
            // selected mock app.
            DeveloperHelper.getInstance().initMockProviders(this);
            // whether this app is selected as the mock location app
            boolean appChosen = DeveloperHelper.isMockEnabled(this);

            if (developerEnabled == 0) {
                // User has not enabled developer options
                if (virtualBannerShown) {
                    virtualBannerShown = false;
                    Analytics.logEvent("last_virtual_location_banner_click", "without_developer");
                }
                Analytics.logEvent("main_change_location_page_btn_click", "start_without_developer");
            } else {
                Analytics.logEvent("main_change_location_page_btn_click", "start_with_developer");
                if (!appChosen) {
                    // User has enabled developer options, but the app is not selected as the mock location app
                    if (virtualBannerShown) {
                        virtualBannerShown = false;
                        Analytics.logEvent("last_virtual_location_banner_click", "without_mock_location");
                    }
                    Analytics.logEvent("main_change_location_page_btn_click", "start_without_mock_location");
                }
            }

            if (developerEnabled == 1 && appChosen) {

                Analytics.logEvent("main_change_location_page_btn_click", "start_with_mock_location");
                // Defaults to true, so a device with no stored value is treated as a first start
                // and runs FirstClickTask in the background.
                boolean isFirstStart = PrefsHelper.getBoolean(this, "is_first_click_start", true);
                if (isFirstStart) {
                    // Run the first start task in the background
                    new TaskObservable(new FirstClickTask(this, 10))
                            .subscribeOn(SchedulerProvider.IO)
                            .subscribe();
                    Analytics.logEvent("new_user_dev_permi_on_or_off", "on");
                    Analytics.logEvent("new_user_mock_permi_on_or_off", "on");
                }

                // if is Vip user
                if (Scheduler.isVip(this)) {
                    Analytics.logEvent("main_change_location_page_btn_click", "start_success");
                    // For Vip users, simply start mocking
                    requestPostNotificationPermission(new ActivityActionRunnable(this, 2));
                } else {
                    // For non-VIP users, the first 10 starts show an interstitial ad
                    // on every other start or stop click
                    startClickCount = PrefsHelper.getIntValue(this, 0, "start counting");
                    if (startClickCount < 10) {
                        Analytics.logEvent("main_change_location_page_btn_click", "start_success");
                        int stopClickCount = PrefsHelper.getIntValue(this, 0, "stop counting");
                        int sum = startClickCount + stopClickCount;
                        // Example: three starts and two stops give 5, an odd sum, so the
                        // interstitial is shown and AdShowCallback continues; four starts and two
                        // stops give 6 and skip the ad. The start count then rises by one and is
                        // saved on the IO scheduler.
                        if (sum % 2 == 1) {
                            AppUtils.showAdWithDialog(selfActivity, "Inter_FakeB",
                                    new AdLoadCallback2(this, getString(R.string.loading_ad)),
                                    new AdShowCallback(this, 6));
                        } else {
                            requestPostNotificationPermission(new ActivityActionRunnable(this, 2));
                        }

                        // In each round, increment the startClickCount var
                        startClickCount++;
                        // and store it in the background
                        new TaskObservable(new CounterTaskRunnable(this, startClickCount, 0))
                                .subscribeOn(SchedulerProvider.IO)
                                .subscribe();
                    } else {
                        // After the first 10 starts, the reward ad dialog is shown instead
                        if (virtualBannerShown) {
                            // From the tenth start on, every start opens the reward dialog
                            // instead.
                            virtualBannerShown = false;
                            Analytics.logEvent("last_virtual_location_banner_click", "unload_dialog");
                        }
                        Analytics.logEvent("main_change_location_page_btn_click", "unload_dialog");


                        // The dialog reports back to this activity, and closing it runs the rating
                        // action.
                        RewardAdDialog rewardAdDialog = new RewardAdDialog(MockLocationActivity.this);
                        rewardAdDialog.callback = this;
                        rewardAdDialog.onClose = new ShowRatingAction(this);
                        rewardAdDialog.show();

                    }
                }

            } else {
                // Any help dialog still showing is dismissed so only the new one stays on screen.
                if (withoutDeveloperDialog != null && withoutDeveloperDialog.isShowing()) {
                    withoutDeveloperDialog.dismiss();
                }
                if (withoutMockDialog != null && withoutMockDialog.isShowing()) {
                    withoutMockDialog.dismiss();
                }

                // Any value other than 1 means developer options still need turning on; otherwise
                // the missing step is choosing this app as the mock-location app.
                if (developerEnabled != 1) {
                    //need user turn on the developer options
                    withoutDeveloperDialog = HelpDialog.forDeveloperOptions(this);
                    withoutDeveloperDialog.listener = this;
                    withoutDeveloperDialog.show();
                    Analytics.logEvent("without_developer_dialog_display", "Two_Dialog");
                } else {
                    //need user select mock app
                    withoutMockDialog = HelpDialog.forMockLocation(this);
                    withoutMockDialog.listener = this;
                    withoutMockDialog.show();
                    Analytics.logEvent("without_mock_dialog_display", "Two_Dialog");
                }
            }
        } else {
            // Stop path: VIP users stop at once, while others may see an interstitial first, with
            // AdCloseCallback finishing the stop and carrying the stop count and noRoot.
            Analytics.logEvent("main_change_location_page_btn_click", "stop");
            if (Scheduler.isVip(this)) {
                // For Vip users, simply stop fake gps
                stopMocking(noRoot);
            } else {
                // For non-Vip users, the start and stop counts decide whether an ad is shown
                int startCount = PrefsHelper.getIntValue(this, 0, "start counting");
                int stopClickCount = PrefsHelper.getIntValue(this, 0, "stop counting");

                // During the first 10 starts, the sum of both counts decides
                if (startCount < 10) {
                    // Same parity rule as starting: five starts and two stops give 7, which shows
                    // the ad; five starts and one stop give 6, which stops directly.
                    int sum = startCount + stopClickCount;
                    if (sum % 2 == 1) {
                        AppUtils.showAdWithDialog(selfActivity, "Inter_FakeB",
                                new AdLoadCallback2(this, getString(R.string.loading_ad)),
                                new AdCloseCallback(this, stopClickCount, noRoot, 0));
                    } else {
                        // Without an ad, the stop count is handed to a background task and mocking
                        // stops immediately.
                        new TaskObservable(new CounterTaskRunnable(this, stopClickCount, 1))
                                .subscribeOn(SchedulerProvider.IO)
                                .subscribe();
                        stopMocking(noRoot);
                    }
                } else {
                    // Afterwards only the stop count decides
                    if (stopClickCount % 2 == 1) {
                        //If stop round is odd, show Inter
                        AppUtils.showAdWithDialog(selfActivity, "Inter_FakeB",
                                new AdLoadCallback2(this, getString(R.string.loading_ad)),
                                new AdCloseCallback(this, stopClickCount, noRoot, 1));
                    } else {
                        // After ten starts only the stop count's parity matters; an even count
                        // stops at once.
                        new TaskObservable(new CounterTaskRunnable(this, stopClickCount, 2))
                                .subscribeOn(SchedulerProvider.IO)
                                .subscribe();
                        stopMocking(noRoot);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results: 4933 is a search with the 30865 code, 123 a return from location settings, and
        // 309 or 777 a return from how-to-use or a help dialog.
        super.onActivityResult(requestCode, resultCode, data);
        //we get the data from the address search result
        if (requestCode == 4933 && resultCode == 30865 && null != data) {
            // A new search result is ignored while mocking; the user is only told to stop first.
            if (mocking) {
                showStopHint();
            } else {
                returnedFromSearch = true;
                location = (LocationBean) data.getSerializableExtra("data");
                // Returns without touching the map if the result carries no location; location is
                // then left null.
                if (location == null) return;
                //we need update the marker and move the camera to the new position
                if (location.getAddress().isEmpty()) {
                    // An empty address is loaded on the IO scheduler and delivered to
                    // AddressLoadCallback on the main thread; otherwise the texts are refreshed at
                    // once.
                    new TaskObservable(new ActionHandler(this, 8))
                            .subscribeOn(SchedulerProvider.IO)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AddressLoadCallback(this), Functions.ON_ERROR_MISSING);
                } else {
                    refreshLocationText();
                }
                // The map moves to zoom 17 on the new point, then mocking starts: directly if the
                // joystick was running, else through the permission request.
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                showCurrentMarker(latLng);
                if (null != googleMap) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
                }
                //we check if the joystick is running,if yes,we stop the joystick and start mock
                if (JoystickService.running) {
                    stopService(new Intent(selfActivity, JoystickService.class));
                    toggleMocking(true);
                } else {
                    fromMyLocation = false;
                    requestLocationPermission(true);
                }
            }

        } else if (requestCode == 123) {
            // With location services on and both permissions denied, the test providers are reset;
            // with both granted only an event is logged; mixed grants do nothing.
            if (Scheduler.isLocationEnabled(this)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    resetMockProviders();
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Analytics.logEvent("location_permission_dialog_click", "allow_done");
                }
            } else {
                // With location services off, the fallback location is drawn with the marker
                // matching the mocking state, and a hint asks to turn location on.
                location = new LocationBean(34.138502759528514, -118.32029676118428, getResources().getString(R.string.hollywood));
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (mocking) {
                    showMockMarker(latLng);
                } else {
                    showCurrentMarker(latLng);
                }
                showToast(R.string.please_turn_on_gps_or_location_information);
            }
        }
        else if (requestCode == 309
                || requestCode == 777) {
            //back from the how to use page or a help dialog: dismiss the dialogs and start mock
            if (withoutDeveloperDialog != null && withoutDeveloperDialog.isShowing()) {
                withoutDeveloperDialog.dismiss();
            }
            if (withoutMockDialog != null && withoutMockDialog.isShowing()) {
                withoutMockDialog.dismiss();
            }
            // The flag marks a return from another screen and is cleared again in onResume.
            returnedFromSearch = true;
            toggleMocking(true);

        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mock_location;
    }

    @Override
    public final void init() {
        // Creates the native-ad binding before any ad code can use it, and registers with
        // EventBus, which onDestroy pairs with an unregister.
        adContainer = findViewById(R.id.ad_container);
        nativeAdBinding = NativeAdSmallBinding.inflate(getLayoutInflater());
        EventBus.getDefault().register(this);
        // Gives the foreground service a static reference to this screen; onDestroy sets it back
        // to null.
        MyForegroundService.mockActivity = this;


        addressResolver = new AddressResolver(this);

        if (getIntent() != null) {
            // These extras say which screen opened this one; backToMain, onBackPressed,
            // initLocation and setupMapContent read them.
            fromHowToUse = getIntent().getBooleanExtra("from how use", false);
            fromFavorite = getIntent().getBooleanExtra("from favorite or history", false);
            fromEmptyFavorite = getIntent().getBooleanExtra("from favorite or history empty", false);
        }
        if (MyApplication.isForeground) {
            Analytics.logEvent("main_change_location_page_display", "with_joystick");
        } else {
            Analytics.logEvent("main_change_location_page_display", "without_joystick");
        }
        LocationBean extraLocation = (LocationBean) getIntent().getSerializableExtra("data");

        // Looks for MyForegroundService by class name among running services, so a screen reopened
        // during mocking adopts the service's state.
        String sname = MyForegroundService.class.getName();
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningList = am.getRunningServices(Integer.MAX_VALUE);

        if (runningList.size() > 0) {
            boolean isServiceRunning = false;
            for (int i = 0; i < runningList.size(); i++) {
                if (runningList.get(i).service.getClassName().toString().equals(sname)) {
                    isServiceRunning = true;
                    break;
                }
            }

            if (isServiceRunning) {
                // If the service is mocking, its location and flag are taken over and an intent
                // location is refused with the stop hint; otherwise initLocation decides as usual.
                if (MyForegroundService.mockRunning) {
                    if (extraLocation != null) {
                        showStopHint();
                    }
                    location = MyForegroundService.currentLocation;
                    mocking = MyForegroundService.mockRunning;
                } else {
                    initLocation();
                }
            } else {
                initLocation();
            }

        } else {
            initLocation();
        }


        // location can still be null here when the service's static location is null.
        if (location != null) {
            refreshLocationText();
        }
        updateStartButton();


        // The receiver listens for the broadcast that switches this screen's mock state UI; it is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("location.changer.fake.gps.spoof.emulator.SWITCH_MOCK_LOCATION_UI");
        mockReceiver = new MockStateReceiver(this, 1);
        // From API 26 on, registration goes through NotificationHelper.registerActivityReceiver;
        // older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.registerActivityReceiver(this, mockReceiver, intentFilter);
        } else {
            registerReceiver(mockReceiver, intentFilter);
        }
        handler = new Handler();
        // Requests location permission as soon as the screen opens; MessageHandler handles the
        // grant.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        MessageHandler successHandler = new MessageHandler(this, 9);
        permissionHelper.request(permissions, successHandler);
        // Results of addressFetcher lookups, started by requestAddress, are delivered to
        // ResultCallback.
        addressFetcher.callback = new ResultCallback(this);
        // start mocking right away when the intent asks for it
        if (getIntent().getBooleanExtra("show reward dialog", false)) {
            toggleMocking(true);
        }

        // A new-user task runs on the IO scheduler and is observed on the main thread.
        new TaskObservable(new NewUserTaskRunnable(this))
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public final void setupMapContent() {
        // Icons are created before any marker is drawn, because both marker methods pass them into
        // MarkerOptions.
        savedMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_saved);
        currentMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_current);
        mockMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_mock);
        // A known location is drawn with the marker for the current mode and the camera is
        // animated to zoom 15.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (mocking) {
                showMockMarker(latLng);
            } else {
                showCurrentMarker(latLng);
            }
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        } else {
            // With no location yet, a device fix is tried and, if found, the camera jumps to it
            // without animation.
            Location loc = getLocation(true);
            if (loc != null) {
                if (null != googleMap) {
                    showCurrentMarker(new LatLng(loc.getLatitude(), loc.getLongitude()));
                    if (null != googleMap) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), 15f));
                    }
                }
            }
        }
        // Click, long click and camera-idle listeners each receive this activity; the
        // camera-change listener is an AdHolder.
        googleMap.setOnMapClickListener(new MapClickListener(this));
        googleMap.setOnMapLongClickListener(new MapLongClickListener(this));
        googleMap.setOnCameraIdleListener(new CameraIdleListener(this));
        googleMap.setOnCameraChangeListener(new AdHolder(this));

        // Applied once here; mode 0 picks satellite or normal from the zoom level at this moment.
        applyMapType(FeatureFlags.resolveMapType(mapType));

        // The background address task runs only for a fresh, non-mocking screen that was not
        // opened from favorites.
        if (!fromFavorite && !fromEmptyFavorite && !mocking) {
            new TaskObservable(new AddressLoadCallback(this))
                    .subscribeOn(SchedulerProvider.IO)
                    .subscribe();
        }

        // The subscription is added to disposables so it can be disposed along with the others.
        disposables.add(addressResolver.watch(new MyLocationListener(this)));
    }

    @Override
    public final boolean needsStatusBarPadding() {
        return false;
    }

    /**
     * Paints the banner container's background and shows the adaptive banner, passing the small
     * native-ad binding wrapped for the lifecycle.
     */
    @Override
    public final void onLoaded() {
        final ViewGroup bannerContainer = adContainer.findViewById(R.id.ad);
        bannerContainer.setBackgroundColor(Color.parseColor("#E1E5ED"));

        AppUtils.showBannerAd(selfActivity, adContainer, bannerContainer, "Adaptive_ChangeLocation",
                new LifecycleObserverAdapter(new NativeAdWrapper(nativeAdBinding, AppUtils.pickRandomCard("VidaTech_FakeGPS_ChangeLocation_Banner"))));
    }

    @Override
    public final void onBackPressed() {
        // If MainActivity.sActive is set, as updateStartButton does while mocking, MainActivity
        // restarts as a new task and the flag is cleared; from favorites the default back runs;
        // otherwise a background task decides.
        if (MainActivity.sActive) {
            Intent intent = new Intent(selfActivity, MainActivity.class);
            MainActivity.sActive = false;
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (fromFavorite) {
            super.onBackPressed();
        } else {
            new TaskObservable(new TaggedWrapper(this, 12))
                    .subscribeOn(SchedulerProvider.IO)
                    .subscribe();
        }
    }

    /**
     * Bypasses this class's onBackPressed override so backToMain can use the framework's default
     * back handling.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Clears the service's static reference, pending handler work, the receiver and the
        // EventBus registration made in init, then cancels any help dialogs.
        super.onDestroy();
        MyForegroundService.mockActivity = null;
        handler.removeCallbacksAndMessages(null);
        if (mockReceiver != null) {
            unregisterReceiver(mockReceiver);
        }
        EventBus.getDefault().unregister(this);
        PrefsHelper.release();
        if (withoutMockDialog != null) {
            withoutMockDialog.cancel();
        }
        if (withoutDeveloperDialog != null) {
            withoutDeveloperDialog.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The battery prompt is only hidden here once the exemption is granted; updateStartButton
        // decides when it is shown.
        if (BatteryOptimizationUtils.isIgnoringBatteryOptimizations(this)) {
            // Hide the permission grant UI
            clGrantBattery.setVisibility(View.GONE);
        }
        if (!returnedFromSearch) {
            MyApplication app = MyApplication.instance;
        }
        MyApplication app = MyApplication.instance;
        // Resetting on each resume limits returnedFromSearch to the resume right after
        // onActivityResult set it.
        returnedFromSearch = false;
    }

    /**
     * Shows a loading text, disposes every earlier subscription, then adds the new lookup for the
     * current location; disposing after adding would cancel the new lookup too.
     */
    public final void requestAddress() {
        mTvAddress.setText(R.string.loading);
        disposeAll();
        disposables.add(addressFetcher.observeLocation(this, location.getLatitude(), location.getLongitude()));
    }

    /**
     * Initialised at construction, so init can set its callback even though the field is declared
     * after it.
     */
    public final AdManager addressFetcher = new AdManager(10, false);


    /**
     * Only acts once a current marker position and the map exist; a mock marker does not update
     * lastLatLng.
     */
    public final void updateTopVisibility() {
        // Hide the top bar while the current marker is inside the visible region
        if (lastLatLng != null && googleMap != null) {
            final VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
            final LatLng farLeft = visibleRegion.farLeft;
            final LatLng nearRight = visibleRegion.nearRight;
            // Inside means north of the south edge, south of the north edge, and between the west
            // and east edges; for example a marker at latitude 10 and longitude 20 is inside a
            // region spanning 9 to 11 and 19 to 21, so the top bar is hidden.
            boolean outOfSight = !(lastLatLng.latitude < farLeft.latitude
                    && lastLatLng.longitude > farLeft.longitude
                    && lastLatLng.latitude > nearRight.latitude
                    && lastLatLng.longitude < nearRight.longitude);
            if (!outOfSight) {
                clTop.setVisibility(View.GONE);
                return;
            }
            // An out-of-view marker brings the top bar back only when not mocking; while mocking
            // its visibility is left unchanged.
            if (!mocking) {
                clTop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Null and empty addresses both show the unable-to-resolve text.
     */
    public final void updateAddressText() {
        if (TextUtils.isEmpty(location.getAddress())) {
            mTvAddress.setText(R.string.unable_to_resolve_address);
        } else {
            mTvAddress.setText(location.getAddress());

        }
    }

    /**
     * Switches the button's text and background, the mock mask and the battery prompt to match
     * mocking.
     */
    public final void updateStartButton() {
        // update the start or stop button
        if (mocking) {
            // The first mocking refresh sets both flags, so a later back press from this screen
            // restarts MainActivity as a new task.
            if (MyApplication.isForeground == false){
                MyApplication.isForeground = true;
                MainActivity.sActive = true;
            }

            mBtnStartOrEnd.setText(getResources().getString(R.string.stop));
            mBtnStartOrEnd.setBackground(AppCompatResources.getDrawable(selfActivity, R.drawable.purple_r10));

            mIvMockLocationMask.setVisibility(View.VISIBLE);
            // While mocking, the battery prompt appears unless the app is already exempt from
            // battery optimisation.
            if (!BatteryOptimizationUtils.isIgnoringBatteryOptimizations(this)) {
                clGrantBattery.setVisibility(View.VISIBLE);
            }
        } else {
            updateTopVisibility();
            clGrantBattery.setVisibility(View.GONE);
            mBtnStartOrEnd.setText(getResources().getString(R.string.start));
            mBtnStartOrEnd.setBackground(AppCompatResources.getDrawable(selfActivity, R.drawable.bg_blue_r10));
            mIvMockLocationMask.setVisibility(View.GONE);
        }
    }

    /**
     * Removes both markers first so at most one location marker is shown, switches the location
     * button icon, then adds the mock marker and zooms to 17 if the map exists.
     */
    public final void showMockMarker(LatLng latLng) {
        if (null != currentMarker) {
            currentMarker.remove();
        }

        if (null != mockMarker) {
            mockMarker.remove();
        }

        ivLocation.setImageResource(R.mipmap.ic_map_current_mock);
        if (googleMap != null) {
            // An anchor of 0.5 by 0.968 pins the icon's bottom centre, rather than its middle, to
            // the coordinate.
            mockMarker = googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(mockMarkerIcon)
                    .anchor(0.5f, 0.968f));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
        }
    }

    /**
     * Refuses to move while mocking and shows the stop hint; otherwise it replaces whichever
     * marker is present with the current-location marker.
     */
    public final void showCurrentMarker(LatLng latLng) {
        if (mocking) {
            showStopHint();
            return;
        }
        if (null != currentMarker) {
            currentMarker.remove();
        }
        if (null != mockMarker) {
            mockMarker.remove();
        }
        ivLocation.setImageResource(R.mipmap.ic_map_current_location);

        if (null != googleMap) {
            // Recorded only when a marker is actually drawn, so updateTopVisibility checks a
            // position that is on the map.
            this.lastLatLng = latLng;
            currentMarker = googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(currentMarkerIcon)
                    .anchor(0.5f, 0.968f));
        }
    }

    /**
     * Mode 2 is satellite, 1 normal, 0 chooses by zoom, 3 applies the night style; any other value
     * leaves the map as is.
     */
    public final void applyMapType(int mode) {
        switch (mode) {
            case 2:
                clearMapStyle();
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 1:
                clearMapStyle();
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 0:
                clearMapStyle();
                // Above zoom 18 the map turns satellite, at 18 or below normal; for example zoom
                // 19 gives satellite and zoom 15 normal, and the type is set only when it differs.
                float zoomLevel = googleMap.getCameraPosition().zoom;
                if (zoomLevel > 18.0F) {
                    if (googleMap.getMapType() != GoogleMap.MAP_TYPE_SATELLITE) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                } else {
                    if (googleMap.getMapType() != GoogleMap.MAP_TYPE_NORMAL) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                }
                break;
            case 3:
                applyNightMapStyle();
                break;
        }
    }

    /**
     * Called back by the add-favorite dialog once the bean is stored; it flips the save state,
     * icon and marker together.
     */
    @Override
    public final void onFavoriteSaved(LocationBean bean) {
        favoriteSaved = true;
        mIvFavorites.setImageDrawable(WindowUtils.getThemeDrawable(selfActivity, R.attr.map_saved));
        Analytics.logEvent("main_change_location_page_btn_click", "favorite_on");
        addFavoriteMarker(bean);
        showToast(R.string.added_favorites);
    }

    /**
     * Needs a non-null location; it fills both text lines, then starts a resolver lookup whose two
     * results go to AddressCallback instances 0 and 1.
     */
    public final void refreshLocationText() {
        updateAddressText();
        // The coordinates come from the bean's own string getters, shown in parentheses separated
        // by a comma.
        mTvLatLng.setText("(" + location.getLatitudeString() + "," + location.getLongitudeString() + ")");

        disposables.add(addressResolver.resolve(location.getLatitude(), location.getLongitude(), new AddressCallback(this, 0), new AddressCallback(this, 1)));
    }


    /**
     * Delivered on the main thread; a map with the "refreshVIP" key hides the ad container, and
     * other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Map<String, String> msg) {
        if (msg.containsKey("refreshVIP")) {
            adContainer.setVisibility(View.GONE);
        }
    }
}
