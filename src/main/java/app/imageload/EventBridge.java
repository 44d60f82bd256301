/*
 * Routes callbacks from several features through one object whose Object target is cast to a
 * different type in each method: location outcomes drive a MockLocationActivity (toasts, mocking,
 * a one-time rate dialog), a subscribe-dialog gate reads counters from preferences, billing events
 * go to an AdContainerHolder, dock highlighting reads a JoystickService, JSON-style text is
 * written into a FlexibleBuffer, and Glide resources are recycled or posted to a Handler. The
 * boolean flag is shared state whose meaning depends on the method: mocking argument, subscribe
 * deferral, billing skip, dock block, or recycle-in-progress marker. Callers must pair each
 * casting method with a target of the type it casts to, or a ClassCastException follows.
 */
package app.imageload;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;

import app.touch.TouchListener;
import kotlinx.serialization.json.internal.StringOpsKt;
import app.analytics.Analytics;
import app.ads.AdContainerHolder;
import tasks.DatabaseTask;
import prefs.PrefsHelper;
import app.callbacks2.AlphaAnimatorListener;
import app.callbacks2.LoadingDialog;
import app.callbacks2.MapSettingsHolder;
import app.callbacks2.RatingChangeListener;
import app.callbacks2.RatingDialogClickListener;
import app.event.Event;
import app.glide.Scheduler;
import app.joystick.listeners.ActivityActionRunnable;
import app.joystick.listeners.RatingBarTouchListener;
import app.messaging.MessageHandler;
import app.rx.observers.ObserverWrapper;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.ActivityHolder;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import app.location.LocationCallback;
import joystick.JoystickState;
import kotlin.jvm.internal.Intrinsics;

public class EventBridge implements LocationCallback, DatabaseTask {
    public Object target;
    public boolean flag;

    public EventBridge(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    public EventBridge() {
    }

    /**
     * Used by the append methods, which all cast target to FlexibleBuffer and write at its
     * position.
     */
    public EventBridge(FlexibleBuffer flexibleBuffer) {
        target = flexibleBuffer;
        flag = true;
    }

    @Override
    public void onStartWithoutLocation() {
        MockLocationActivity activity = (MockLocationActivity) target;
        // Clearing the banner marker means the banner-click event is logged at most once per
        // banner showing, whichever of the two no-location paths runs.
        if (activity.virtualBannerShown) {
            activity.virtualBannerShown = false;
            Analytics.logEventWithParam("last_virtual_location_banner_click", "without_location");
        }
        Analytics.logEventWithParam("main_change_location_page_btn_click", "start_without_location");
        // Shows a LoadingDialog built with mode 3 instead of the toast that
        // onLocationPermissionDenied shows after the same two analytics events.
        new LoadingDialog(activity, 3, (byte) 0).show();
    }

    @Override
    public void onLocationPermissionDenied() {
        MockLocationActivity activity = (MockLocationActivity) target;
        if (activity.virtualBannerShown) {
            activity.virtualBannerShown = false;
            Analytics.logEventWithParam("last_virtual_location_banner_click", "without_location");
        }
        Analytics.logEventWithParam("main_change_location_page_btn_click", "start_without_location");

        activity.showToast(R.string.please_turn_on_location_permissions);
    }

    @Override
    public void onLocationGranted() {
        MockLocationActivity context = (MockLocationActivity) target;
        // With device location services off, only a toast is shown and neither mocking nor the
        // rate dialog is reached.
        if (!Scheduler.isLocationEnabled(context)) {
            int i = MockLocationActivity.DEFAULT_MODE;
            ((MockLocationActivity) target).showToast(R.string.please_turn_on_gps_or_location_information);
            return;
        }
        MockLocationActivity activity = (MockLocationActivity) target;
        // The my-location path never reaches the rate dialog: while mocking it only shows the stop
        // hint, otherwise it shows a loading dialog and resets the mock providers.
        if (activity.fromMyLocation) {
            if (activity.mocking) {
                ((MockLocationActivity) target).showStopHint();
                return;
            } else {
                ((MockLocationActivity) target).loadingDialog = new LoadingDialog((MockLocationActivity) target, 1, (byte) 0);
                if (!((MockLocationActivity) target).loadingDialog.isShowing()) {
                    ((MockLocationActivity) target).loadingDialog.show();
                }

                // resultListener runs 8000 ms (8 seconds) later; new Handler() binds to the
                // calling thread's Looper, so this must be called on a thread that has one.
                new Handler().postDelayed(((MockLocationActivity) target).resultListener, 8000);

                ((MockLocationActivity) target).resetMockProviders();
                return;
            }
        }

        // The pref is set true when the dialog is built, so the dialog appears on the first call
        // that gets this far and every later call toggles mocking with flag instead; the first
        // call does not toggle mocking.
        boolean showRateDialog = PrefsHelper.getBoolean(activity, "is_show_rate_dialog", false);
        if (showRateDialog) {
            ((MockLocationActivity) target).toggleMocking(flag);
            return;
        }

        MockLocationActivity activity2 = (MockLocationActivity) target;
        activity2.getClass();
        MapSettingsHolder mapSettingsHolder = new MapSettingsHolder(activity2, R.style.RateDialogTheme);
        mapSettingsHolder.fullscreen = true;

        int rateLayoutId = R.layout.dialog_rate_layout;
        mapSettingsHolder.setContentView(rateLayoutId);
        Analytics.logEvent("rating_original_dialog_display");
        PrefsHelper.putBoolean(activity2, "is_show_rate_dialog", true);
        mapSettingsHolder.bgImage = (ImageView) mapSettingsHolder.findViewById(R.id.iv_rate_bg);
        mapSettingsHolder.contentText = (TextView) mapSettingsHolder.findViewById(R.id.tv_content);
        mapSettingsHolder.ratingBar = (RatingBar) mapSettingsHolder.findViewById(R.id.rate_dialog_rb);
        mapSettingsHolder.tapToRateText = (TextView) mapSettingsHolder.findViewById(R.id.tv_tap_to_rate);

        Button rateButton = (Button) mapSettingsHolder.findViewById(R.id.btn_rate_on_google);
        mapSettingsHolder.rateButton = rateButton;
        Button feedbackButton = (Button) mapSettingsHolder.findViewById(R.id.btn_feedback);
        mapSettingsHolder.feedbackButton = feedbackButton;
        // One TouchListener instance is shared by both buttons.
        TouchListener important = new TouchListener();
        rateButton.setOnTouchListener(important);
        feedbackButton.setOnTouchListener(important);

        ((ImageView) mapSettingsHolder.findViewById(R.id.iv_close)).setOnClickListener(new RatingDialogClickListener(mapSettingsHolder, 0));
        rateButton.setOnClickListener(new RatingDialogClickListener(mapSettingsHolder, 1));
        feedbackButton.setOnClickListener(new RatingDialogClickListener(mapSettingsHolder, 2));
        mapSettingsHolder.ratingBar.setOnTouchListener(new RatingBarTouchListener(mapSettingsHolder, 2));
        mapSettingsHolder.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(mapSettingsHolder));

        LottieAnimationView starAnimation = (LottieAnimationView) mapSettingsHolder.findViewById(R.id.lav_star);
        mapSettingsHolder.fingerAnimation = (LottieAnimationView) mapSettingsHolder.findViewById(R.id.lav_finger);
        mapSettingsHolder.starAnimation = starAnimation;

        starAnimation.addAnimatorListener(new AlphaAnimatorListener(mapSettingsHolder, 0));
        mapSettingsHolder.fingerAnimation.addAnimatorListener(new AlphaAnimatorListener(mapSettingsHolder, 1));

        // Outside taps and the back key cannot close the dialog, so leaving it goes through the
        // listeners attached above.
        mapSettingsHolder.setCanceledOnTouchOutside(false);
        mapSettingsHolder.setCancelable(false);

        Window window = mapSettingsHolder.getWindow();

        // -1 is MATCH_PARENT for both dimensions and gravity 17 is Gravity.CENTER, giving a
        // full-window dialog dimmed to 0.6 behind it.
        window.setLayout(-1, -1);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        MyApplication app = MyApplication.app;
        window.setDimAmount(0.6F);
        layoutParams.gravity = 17;
        window.setAttributes(layoutParams);

        // The activity keeps the dialog in mapTypeHolder and the dialog keeps the activity, so
        // each can reach the other.
        activity2.mapTypeHolder = mapSettingsHolder;
        mapSettingsHolder.activity = activity2;
        mapSettingsHolder.show();
    }

    public void onCancel() {
    }

    public void onDismissed() {
    }

    @Override
    public void execute(ObserverWrapper observerWrapper) {
        ActivityHolder activityHolder = (ActivityHolder) target;
        BaseActivity activity = ((ActivityActionRunnable) activityHolder.messageHandler.data).activity;
        int i = MockLocationActivity.DEFAULT_MODE;
        boolean shouldShow = PrefsHelper.getBoolean(activity.selfActivity, "pref should show subscribe dialog", false);
        MessageHandler messageHandler = activityHolder.messageHandler;
        int shownTime = PrefsHelper.getInt(((ActivityActionRunnable) messageHandler.data).activity.selfActivity, 0, "pref subscribe shown time");
        // Example: a count of 0 or 1 continues, 2 returns, so shows happen at counts 0 and 1 only.
        if (shownTime > 1) {
            return;
        }
        boolean val = flag;
        if (shouldShow) {
            // A pending show is kept, not cleared, while flag is true.
            if (val) {
                return;
            }
            observerWrapper.onNext(1);
            PrefsHelper.putBoolean(((ActivityActionRunnable) messageHandler.data).activity.selfActivity, "pref should show subscribe dialog", false);
            PrefsHelper.putInt(((ActivityActionRunnable) messageHandler.data).activity.selfActivity, shownTime + 1, "pref subscribe shown time");
            return;
        }

        int countdown = PrefsHelper.getInt(((ActivityActionRunnable) messageHandler.data).activity.selfActivity, 0, "start counting");
        // Continues only when the counter is exactly 5 or at least 12; for example 4, 7 and 11
        // return, 5 and 12 continue.
        if (countdown != 5 && countdown < 12) {
            return;
        }
        if (val) {
            PrefsHelper.putBoolean(((ActivityActionRunnable) messageHandler.data).activity.selfActivity, "pref should show subscribe dialog", true);
        } else {
            observerWrapper.onNext(1);
            PrefsHelper.putBoolean(((ActivityActionRunnable) messageHandler.data).activity.selfActivity, "pref should show subscribe dialog", false);
            PrefsHelper.putInt(((ActivityActionRunnable) messageHandler.data).activity.selfActivity, shownTime + 1, "pref subscribe shown time");
        }
    }

    /**
     * flag true means billing initialization failed, so nothing is sent. Any Throwable from
     * building or sending the Event is caught and only logged, so logging never interrupts the
     * caller.
     */
    public void logBillingEvent(zzhe billingEvent) {
        if (flag) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }

        try {
            ((AdContainerHolder) target).log(new Event(billingEvent));
        } catch (Throwable e) {
            zzb.zzk("BillingLogger", "logging failed.");
        }
    }

    /**
     * Only acts while the joystick is collapsed and flag is false. It makes the delete target
     * visible and selects it when y falls within the bottom band of status bar height plus 114 dp.
     * Example: screen 2000 px, status bar 60 px, 114 dp at density 2 = 228 px gives threshold
     * 1712, so y 1800 selects it and y 1500 does not. The view is never hidden here.
     */
    public void updateDockState(int y) {
        if (JoystickService.joystickView.getState() == JoystickState.COLLAPSED && !flag) {
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            JoystickService service = (JoystickService) target;
            service.deleteBinding.rootView.setVisibility(View.VISIBLE);
            int dockHeight = Scheduler.dpToPx(114.0F);
            if (y > screenHeight - (Scheduler.getStatusBarHeight() + dockHeight)) {
                service.deleteBinding.rootView.setSelected(true);
            } else {
                service.deleteBinding.rootView.setSelected(false);
            }
        }
    }

    public void enable() {
        flag = true;
    }

    public void disable() {
        flag = false;
    }

    public void appendRaw(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ((FlexibleBuffer) target).append(v);
    }

    /**
     * Writes v wrapped in double quotes. It first copies v raw and, if no character needs
     * escaping, just appends the closing quote; otherwise it rewrites from the first escapable
     * character onward.
     */
    public void appendQuoted(String v) {
        Intrinsics.checkNotNullParameter(v, "value");
        FlexibleBuffer flexibleBuffer = (FlexibleBuffer) target;
        int size = v.length() + 2;
        // Reserves room for the content plus both quotes, enough for the common case where nothing
        // needs escaping.
        flexibleBuffer.ensureCapacity(flexibleBuffer.position, size);

        char[] chars = (char[]) flexibleBuffer.data;
        int quotePos = flexibleBuffer.position;
        int contentStart = quotePos + 1;
        chars[quotePos] = '"';
        int length = v.length();
        v.getChars(0, length, chars, contentStart);
        int contentEnd = length + contentStart;
        int pos = contentStart;

        // The raw copy stands unless a character needs escaping; then the rest is re-encoded
        while (pos < contentEnd) {
            char ch = chars[pos];

            byte[] escapeFlags = StringOpsKt.getESCAPE_MARKERS();
            // Characters beyond the marker table, or with marker 0, need no escaping and the raw
            // copy stands.
            if (ch >= escapeFlags.length || escapeFlags[ch] == 0) {
                pos++;
            } else {
                int valueLength = v.length();
                // index maps the buffer position back into v; for a 3-char v whose second
                // character needs escaping, the first stays from the raw copy and rewriting
                // restarts at index 1 and buffer position contentStart + 1.
                int index = pos - contentStart;

                while (index < valueLength) {
                    // Capacity is checked per character because escaping can lengthen the output
                    // past the size reserved at the start; data is read afresh afterward so writes
                    // go to whatever array ensureCapacity left there.
                    flexibleBuffer.ensureCapacity(pos, 2);

                    char next = v.charAt(index);
                    byte[] nextFlags = StringOpsKt.getESCAPE_MARKERS();

                    if (next < nextFlags.length) {
                        byte escape = nextFlags[next];
                        if (escape != 0) {
                            // Marker 1 means the character is replaced by its full string from the
                            // escape-strings table; any other nonzero marker is written as a
                            // backslash followed by the marker's own char value.
                            if (escape == 1) {
                                String replacement = StringOpsKt.getESCAPE_STRINGS()[next];
                                Intrinsics.checkNotNull(replacement);

                                flexibleBuffer.ensureCapacity(pos, replacement.length());

                                replacement.getChars(0, replacement.length(), (char[]) flexibleBuffer.data, pos);
                                pos = flexibleBuffer.position = replacement.length() + pos;
                            } else {
                                char[] buffer = (char[]) flexibleBuffer.data;
                                buffer[pos] = '\\';
                                pos += 2;

                                buffer[pos - 1] = (char) escape;
                                flexibleBuffer.position = pos;
                            }
                        } else {
                            char[] buffer = (char[]) flexibleBuffer.data;
                            int nextPos = pos + 1;
                            buffer[pos] = next;

                            pos = nextPos;
                        }

                    } else {
                        char[] buffer = (char[]) flexibleBuffer.data;
                        int nextPos = pos + 1;
                        buffer[pos] = next;

                        pos = nextPos;
                    }

                    index++;
                }

                // The closing quote is written after the rewritten content and position is
                // advanced past it, since the non-escape branches only advance the local pos.
                flexibleBuffer.ensureCapacity(pos, 1);
                ((char[]) flexibleBuffer.data)[pos] = '"';
                flexibleBuffer.position = pos + 1;
                return;
            }
        }

        // Fast path: the raw copy already fills the reserved space, so the closing quote lands in
        // the last reserved slot.
        chars[contentEnd] = '"';
        flexibleBuffer.position = contentEnd + 1;
    }

    /**
     * Widening to long leaves the decimal text unchanged, for example -5 becomes "-5"; the number
     * is appended without quotes.
     */
    public void appendShort(short v) {
        long j = v;
        ((FlexibleBuffer) target).append(String.valueOf(j));
    }

    public void appendInt(int v) {
        long j = v;
        ((FlexibleBuffer) target).append(String.valueOf(j));
    }

    public void appendLong(long v) {
        ((FlexibleBuffer) target).append(String.valueOf(v));
    }

    public void appendByte(byte v) {
        long j = v;
        ((FlexibleBuffer) target).append(String.valueOf(j));
    }

    /**
     * Appends c as is, with no quoting or escaping.
     */
    public void appendChar(char c) {
        FlexibleBuffer flexibleBuffer = (FlexibleBuffer) target;
        flexibleBuffer.ensureCapacity(flexibleBuffer.position, 1);
        char[] chars = (char[]) flexibleBuffer.data;
        int position = flexibleBuffer.position;
        chars[position] = c;
        flexibleBuffer.position = position + 1;
    }

    /**
     * flag marks a recycle in progress. A call made while recycling, which the reentrant lock lets
     * through on the same thread, or any call with forcePost, is sent to the Handler as message 1
     * carrying the resource, so recycles never nest. flag is reset after recycle returns, so a
     * recycle that throws leaves flag true and later calls are posted.
     */
    public synchronized void recycleOrPost(com.bumptech.glide.load.engine.Resource releaseResource, boolean forcePost) {
        if (flag || forcePost) {
            Handler handler = (Handler) target;
            Message message = handler.obtainMessage(1, releaseResource);
            message.sendToTarget();
        } else {
            flag = true;
            releaseResource.recycle();
            flag = false;
        }
    }
}
