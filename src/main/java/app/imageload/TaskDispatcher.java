/*
 * Packs many small, unrelated jobs into one Runnable: the constructor stores a payload and an
 * integer selector, and run() switches on the selector and casts the payload to the type that
 * branch expects. The branches drain a queue of weak resource references, notify result listeners,
 * load a cached file into a view with Glide, handle a billing disconnect, start activities,
 * services and ad loads, and update views. Instances share no state; each branch touches only
 * objects reached through its payload. A payload of the wrong type for its selector fails with
 * ClassCastException at the cast.
 */
package app.imageload;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.joystick.listeners.SearchHistoryClickListener;
import app.joystick.listeners.SubscriptionResultRunnable;
import app.callbacks.PriceObserver;
import app.callbacks2.DialogViewHolder;
import app.callbacks2.RatingHost;
import app.callbacks2.MapSettingsHolder;
import app.callbacks2.SearchFieldListener;
import app.callbacks2.TimeUpdateListener;
import app.joystick.listeners.ActivityActionRunnable;
import app.joystick.listeners.DeveloperGuideAnimationListener;
import app.joystick.listeners.RatingClickListener;
import app.libraries.TaggedWrapper;
import com.bumptech.glide.RequestManager;
import app.messaging.MessageHandler;
import app.events.FavoriteRemoveCallback;
import app.helpers.DialogRequest;
import app.geo.Coordinate;
import app.util2.AppUtils;
import location.ui.helpers.ActionHandler;
import app.analytics.Analytics;
import app.billing.BillingDefaults;
import app.billing.BillingFlow;
import app.billing.BillingMessageFactory;
import app.billing.BillingResult;
import scar.requests.BannerAdRequest;
import app.results.ResultHolder;
import app.results.ResultListener;
import app.results.ResultValue;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulerProvider;
import tasks.TaskObservable;
import http.HttpRequester;
import ads.gma.GmaBannerAd;
import app.timing.DelayedTask;
import app.vip.UiUtils;
import app.location.MultiCallback;
import download.ImageTarget;
import l8.MockHistoryDao;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.ActivityHolder;
import location.changer.fake.gps.spoof.emulator.activity.DeveloperGuideDialogActivity;
import location.changer.fake.gps.spoof.emulator.activity.GuideDialogActivity;
import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/**
 * Runnable that performs one of several actions, chosen by {@link #taskType}.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch that run() takes; 0 to 26 have their own cases and any other value goes
     * to default.
     */
    public final int taskType;
    /**
     * Cast by run() to whatever type the chosen branch expects.
     */
    public final Object payload;

    /**
     * Takes the payload first and the selector second.
     */
    public TaskDispatcher(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Returns only when interrupted. Whichever thread runs this task is given over to
                // draining the reference queue.
                MockHistoryDao historyDao = (MockHistoryDao) this.payload;
                // Drains cleared references until the thread is stopped.
                while (true) {
                    try {
                        // remove() blocks until the queue yields a cleared WeakResourceRef, so
                        // nothing happens while the queue is empty.
                        historyDao.onReferenceCleared((WeakResourceRef) ((ReferenceQueue) historyDao.helper).remove());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and ends this loop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 1:
                // Does nothing until a value is set. A non-null result goes to every listener;
                // otherwise the stored error is dispatched.
                if (((ResultHolder) this.payload).value != null) {
                    ResultValue resultValue = ((ResultHolder) this.payload).value;
                    Object result = resultValue.result;
                    if (result != null) {
                        ResultHolder resultHolder = (ResultHolder) this.payload;
                        synchronized (resultHolder) {
                            LinkedHashSet listeners = resultHolder.listeners;
                            // Listeners are copied before iterating, so a listener that adds or
                            // removes listeners from inside onResult on this thread does not break
                            // iteration over the LinkedHashSet.
                            Iterator it = new ArrayList(listeners).iterator();
                            while (it.hasNext()) {
                                ResultListener resultListener = (ResultListener) it.next();
                                resultListener.onResult(result);
                            }
                        }
                    } else {
                        ResultHolder.dispatchError((ResultHolder) this.payload, resultValue.error);
                    }
                }
                return;
            case 2:
                // The provider is an ImageTarget and the helper is the File to display.
                MockHistoryDao imageTask = (MockHistoryDao) this.payload;
                // The context and the target view are both held weakly, and the load runs only
                // when neither has been collected.
                if (((WeakReference) ((ImageTarget) imageTask.provider).contextRef).get() != null) {
                    ImageTarget target = (ImageTarget) imageTask.provider;
                    if (((WeakReference) target.viewRef).get() != null) {
                        RequestManager requests = Glide.with((Context) ((WeakReference) target.contextRef).get());
                        File file = (File) imageTask.helper;
                        // Loads the file as a Drawable into the view through a RequestManager tied
                        // to the held context.
                        requests.as(Drawable.class).load(file).into((ImageView) ((WeakReference) target.viewRef).get());
                    }
                }
                return;
            case 3:
                DelayedTask delayedTask = (DelayedTask) this.payload;
                // Fires onIdle only if nothing is pending when this runs. idle is set before the
                // listener is called, so the listener already sees the new state.
                if (delayedTask.pendingCount == 0) {
                    delayedTask.idle = true;
                    delayedTask.listener.onIdle();
                }
                return;
            case 4:
                BillingFlow billingFlow = (BillingFlow) this.payload;
                // Marks the client disconnected and drops its service reference before recording
                // the event and reporting SERVICE_DISCONNECTED to the flow.
                billingFlow.client.connectionState = 0;
                billingFlow.client.service = null;
                BillingResult disconnectedResult = BillingDefaults.SERVICE_DISCONNECTED;
                billingFlow.client.recordEvent(BillingMessageFactory.create(24, 6, disconnectedResult));
                billingFlow.onResult(disconnectedResult);
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) this.payload;
                // The loading dialog is dismissed only while the activity is not gone and the
                // dialog is showing.
                if (!mainActivity.isGone() && mainActivity.loadingDialog != null && mainActivity.loadingDialog.isShowing()) {
                    mainActivity.loadingDialog.dismiss();
                }
                try {
                    boolean mapsInstalled = false;
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // so reaching the next line means Maps is installed.
                        mainActivity.getPackageManager().getPackageInfo("com.google.android.apps.maps", 0);
                        mapsInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (mapsInstalled) {
                        // A VIEW intent restricted to the Maps package opens the app directly.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage("com.google.android.apps.maps");
                        mainActivity.startActivity(intent);
                    } else {
                        boolean mapsFound = false;
                        try {
                            // Second lookup: if Maps is found here, its launcher intent is
                            // started. A failure to start it, or a second miss, falls through to
                            // the store listing.
                            mainActivity.getPackageManager().getPackageInfo("com.google.android.apps.maps", 0);
                            mapsFound = true;
                        } catch (PackageManager.NameNotFoundException e1) {
                        }
                        boolean launched = false;
                        if (mapsFound) {
                            Intent launchIntentForPackage = mainActivity.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                            try {
                                mainActivity.startActivity(launchIntentForPackage);
                                launched = true;
                            } catch (Exception e2) {
                            }
                        }
                        if (!launched) {
                            AppUtils.openInStore(mainActivity, "com.google.android.apps.maps");
                        }
                        // Shown whenever the first lookup failed, however the branch above ended.
                        Toast.makeText(mainActivity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e3) {
                    // Any other exception, such as startActivity failing for the VIEW intent, ends
                    // in this toast.
                    Toast.makeText(mainActivity, R.string.failed_to_open_google_maps, Toast.LENGTH_SHORT).show();
                }
                return;
            case 6:
                UiUtils.init();
                // Starts with the splash activity taken from the message handler's data and a
                // PriceObserver bound to this task.
                UiUtils.start(((SplashActivity) ((MessageHandler) this.payload).data).selfActivity, new PriceObserver(this, 0));
                return;
            case 7:
                DeveloperGuideAnimationListener animationListener = (DeveloperGuideAnimationListener) this.payload;
                // Starts the animation and reveals the content view in the same step.
                animationListener.activity.binding.animationView.playAnimation();
                animationListener.activity.binding.contentView.setVisibility(View.VISIBLE);
                return;
            case 8:
                HelpActivity helpActivity = (HelpActivity) this.payload;
                try {
                    // A failure to start the guide screen is printed and otherwise ignored; branch
                    // 10 handles its own start the same way.
                    helpActivity.startActivity(new Intent(helpActivity, GuideDialogActivity.class));
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return;
            case 9:
                // Logs the delete-all click, then subscribes on the io scheduler without
                // callbacks, so completion is not reported here and errors go to the default
                // handler.
                Analytics.logEvent("history_page_btn_click", "delete_all");
                new TaskObservable(new TaggedWrapper(this, 8)).subscribeOn(SchedulerProvider.io).subscribe();
                return;
            case 10:
                HowToUseActivity howToUseActivity = (HowToUseActivity) this.payload;
                try {
                    howToUseActivity.startActivity(new Intent(howToUseActivity, GuideDialogActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 11:
                DialogRequest dialogRequest = (DialogRequest) this.payload;
                BaseActivity baseActivity = dialogRequest.activity.selfActivity;
                Intent intent2 = new Intent(baseActivity, SubscriptionActivity.class);
                // The extra marks the joystick screen as the entry point for SubscriptionActivity.
                intent2.putExtra("from where", "FROM_JOYSTICK");
                dialogRequest.activity.startActivity(intent2);
                return;
            case 12:
                FavoriteRemoveCallback removeCallback = (FavoriteRemoveCallback) this.payload;
                MockLocationActivity mockActivity = ((ActivityActionRunnable) ((ActivityHolder) removeCallback.activity).messageHandler.data).activity;
                // Removes stored entries that match the current latitude, longitude and address,
                // then inserts the same three values as a history Coordinate.
                mockActivity.locationStore.deleteByLocation(mockActivity.location.getLatitude(), mockActivity.location.getLongitude(), mockActivity.location.getAddress());
                mockActivity.locationStore.insertHistory(new Coordinate(mockActivity.location.getLatitude(), mockActivity.location.getLongitude(), mockActivity.location.getAddress()));
                return;
            case 13:
                MockLocationActivity mockLocationActivity = ((ActivityActionRunnable) ((ActivityHolder) ((MultiCallback) this.payload).instance).messageHandler.data).activity;
                DialogViewHolder dialogViewHolder = new DialogViewHolder(mockLocationActivity);
                // The format is set before show(); HH:mm:ss gives 24-hour times such as 14:05:09.
                // Branch 21 later formats with it.
                dialogViewHolder.timeFormat = new SimpleDateFormat("HH:mm:ss");
                dialogViewHolder.host = mockLocationActivity;
                dialogViewHolder.show();
                return;
            case 14:
                // With an empty or null address, the label shows the coordinates instead: latitude
                // 40.5 and longitude -3.7 become (40.5,-3.7).
                MessageHandler messageHandler = (MessageHandler) this.payload;
                // Updates the label only when isGone() returns false.
                if (!((MyLocationActivity) messageHandler.data).isGone()) {
                    ((MyLocationActivity) messageHandler.data).binding.addressText.setText(TextUtils.isEmpty(((MyLocationActivity) messageHandler.data).address) ? "(" + ((MyLocationActivity) messageHandler.data).latLng.latitude + "," + ((MyLocationActivity) messageHandler.data).latLng.longitude + ")" : ((MyLocationActivity) messageHandler.data).address);
                }
                return;
            case 15:
                Analytics.logEvent("search_page_btn_click", "delete_all");
                // Runs on io and delivers the result on the main thread. Errors go to
                // Functions.ON_ERROR_MISSING.
                new TaskObservable(new ActionHandler(((SearchAddressActivity) this.payload).addressResolver, 14)).subscribeOn(SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaggedWrapper(this, 13), Functions.ON_ERROR_MISSING);
                return;
            case 16:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.payload;
                // fromSource is set first, so the two static calls that receive the activity
                // already see FROM_RETAIN.
                subscriptionActivity.fromSource = "FROM_RETAIN";
                SubscriptionActivity.showSubscription(subscriptionActivity, 1);
                SubscriptionActivity.finishSubscription(subscriptionActivity);
                return;
            case 17:
                SubscriptionResultRunnable resultRunnable = (SubscriptionResultRunnable) this.payload;
                SubscriptionActivity subscriptionActivity2 = (SubscriptionActivity) resultRunnable.owner.activity;
                // Starts MyForegroundService from the subscription activity that owns the result.
                Intent intent3 = new Intent(subscriptionActivity2, MyForegroundService.class);
                ((SubscriptionActivity) resultRunnable.owner.activity).startService(intent3);
                return;
            case 18:
                // Remote Config's retry task: it starts the realtime stream again.
                ((ConfigRealtimeHttpClient) this.payload).beginRealtimeHttpStream();
                return;
            case 19:
                RatingClickListener ratingListener = (RatingClickListener) this.payload;
                // Exact float comparison: only a full five-star rating gets past this check.
                if (((MapSettingsHolder) ratingListener.holder).ratingBar.getRating() == 5.0f) {
                    MapSettingsHolder settingsHolder = (MapSettingsHolder) ratingListener.holder;
                    // One-shot: the bar becomes read-only before the host is told.
                    if (!settingsHolder.ratingBar.isIndicator()) {
                        settingsHolder.ratingBar.setIsIndicator(true);
                        settingsHolder.contentText.setText(R.string.thank_you);
                        settingsHolder.bgImage.setImageResource(R.mipmap.icon_rate_good_bg);
                        settingsHolder.fingerAnimation.setVisibility(View.GONE);
                        // The holder records 5 before the host activity's handler is called; a
                        // null host only skips that call.
                        MapSettingsHolder.updateRating(settingsHolder, 5);
                        RatingHost ratingHost = settingsHolder.activity;
                        if (ratingHost != null) {
                            ((MockLocationActivity) ratingHost).handleRatingClick(5);
                        }
                    }
                }
                return;
            case 20:
                SearchFieldListener searchField = (SearchFieldListener) this.payload;
                // Focus is requested first, and the soft keyboard is requested only when the input
                // method manager reports isActive().
                searchField.binding.inputField.requestFocus();
                Object systemService = searchField.getContext().getSystemService("input_method");
                AppCompatEditText appCompatEditText = searchField.binding.inputField;
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                if (inputMethodManager.isActive()) {
                    inputMethodManager.showSoftInput(appCompatEditText, 0);
                }
                return;
            case 21:
                TimeUpdateListener timeUpdateListener = (TimeUpdateListener) this.payload;
                DialogViewHolder timeHolder = timeUpdateListener.holder;
                // Formats the listener's date with the holder's timeFormat, which branch 13 sets
                // to HH:mm:ss for the holders it creates.
                timeHolder.binding.timeText.setText(timeHolder.timeFormat.format(timeUpdateListener.date));
                return;
            case 22:
                JoystickService joystickService = (JoystickService) this.payload;
                // The delete view is hidden in every case; the service logs and stops itself only
                // when that view was selected.
                joystickService.deleteBinding.rootView.setVisibility(View.GONE);
                if (joystickService.deleteBinding.rootView.isSelected()) {
                    Analytics.logEvent("joystick_page_btn_click", "stop_delete");
                    joystickService.stopSelf();
                }
                return;
            case 23:
                BaseActivity baseActivity2 = (BaseActivity) this.payload;
                try {
                    Intent intent4 = new Intent(baseActivity2, DeveloperGuideDialogActivity.class);
                    // Adds FLAG_ACTIVITY_NEW_TASK; exceptions from starting the guide are printed
                    // and dropped.
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    baseActivity2.startActivity(intent4);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                return;
            case 24:
                // Reports a failed search. A null activity skips everything, and errors while
                // dismissing the dialog are swallowed so the toast still appears.
                SearchAddressActivity searchAddressActivity = ((HttpRequester) this.payload).listener.activity;
                if (searchAddressActivity != null) {
                    try {
                        if (searchAddressActivity.loadingDialog != null && searchAddressActivity.loadingDialog.isShowing()) {
                            searchAddressActivity.loadingDialog.dismiss();
                        }
                    } catch (Exception e6) {
                    }
                    Toast.makeText(searchAddressActivity, R.string.search_fail, Toast.LENGTH_SHORT).show();
                }
                return;
            // Both ad branches, 25 and 26, start a load with a null argument.
            case 25:
                ((BannerAdRequest) this.payload).loadAd(null);
                return;
            case 26:
                ((GmaBannerAd) this.payload).loadAd(null);
                return;
            default:
                // Every taskType not listed above, negatives included, lands here and must carry a
                // RequestManager payload.
                com.bumptech.glide.RequestManagerLifecycle.addSelf((RequestManager) this.payload);
                return;
        }
    }

    /**
     * Always builds a branch-24 task, which reports a failed search to the holder's listener
     * activity.
     */
    public TaskDispatcher(HttpRequester holder, String tag) {
        this.taskType = 24;
        this.payload = holder;
    }
}
