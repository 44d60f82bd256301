/*
 * Runs the subscription screen. init counts the visit and reads where the screen was opened from.
 * It shows three placeholder plan rows, with the yearly one selected and the adapter in loading
 * state, wires the close, restore and continue buttons, and starts the price lookup through
 * UiUtils with a PriceObserver. Row selection goes through showSubscription and selectPlan.
 * Purchase goes through startPurchase, which buys the matching product and sends the outcome to
 * SubscriptionResultRunnable on the UI thread. The static fields hold counters and flags across
 * instances. The price-detail fields must be filled in before startPurchase can buy anything.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads8.AdManager;
import app.analytics.Analytics;
import app.callbacks.PriceObserver;
import app.events.FavoriteRemoveCallback;
import app.imageload.TaskDispatcher;
import app.joystick.listeners.DismissListener;
import app.joystick.listeners.SubscriptionClickListener;
import app.joystick.listeners.SubscriptionResultRunnable;
import app.libraries.TaggedWrapper;
import app.location.MultiCallback;
import app.vip.UiUtils;
import app.vip.VipManagerHolder;
import com.billing.pay.db.PriceDetails;
import schedulers.SchedulerProvider;
import tasks.TaskObservable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;
import location.changer.fake.gps.spoof.emulator.databinding.ActivitySubscriptionBinding;
import location.changer.fake.gps.spoof.emulator.databinding.DialogSubscribeRetainBinding;

/**
 * The paywall: three plans (1 yearly, 2 quarterly, 3 monthly) priced from the store, a 30-minute
 * offer countdown, purchase through billing, and a retain dialog on leaving.
 */
public final class SubscriptionActivity extends BaseActivity {
    /**
     * showCount and openCount both go up by one on every init; nothing here resets them.
     */
    public static int showCount;
    public static boolean showChangeLocationAnimation;
    public static boolean subscribedThisSession;
    /**
     * 1 when the activity is opened with the "from notification" extra set to true, otherwise 2.
     */
    public static int entryType;
    public static int openCount;
    public static final int requestCode = 1001;

    public ActivitySubscriptionBinding binding;
    public SubscriptionAdapter adapter;
    public String fromSource;
    public boolean mockRequested;
    /**
     * A 1-based plan number that starts at 1, matching the first row, which init marks selected.
     */
    public int selectedPlan = 1;
    public PriceDetails yearDetails;
    public PriceDetails quarterDetails;
    public PriceDetails monthDetails;
    public PriceDetails priceDetails;
    public String currency;
    public float yearPrice;
    public int yearDiscount;
    public long countDown;
    /**
     * onStop copies remainingMillis into countDown while a timer exists.
     */
    public long remainingMillis;
    public Date remainingDate;
    public CountDownTimer countDownTimer;
    /**
     * Formats a millisecond count as minutes and seconds. Because init sets the format to UTC,
     * 90,000 ms prints "01:30" in any time zone. From one hour up the value wraps, so 3,660,000 ms
     * prints "01:00".
     */
    public final SimpleDateFormat countdownFormat = new SimpleDateFormat("mm:ss");
    public RetainDialog retainDialog;

    /**
     * Inflates its own binding in the constructor and uses it as the content; showRetainDialog
     * then fills in its text and listeners.
     */
    public static final class RetainDialog extends AppCompatDialog {
        public final DialogSubscribeRetainBinding binding;

        public RetainDialog(Context context) {
            super(context);
            binding = DialogSubscribeRetainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription;
    }

    @Override
    public void init() {
        showCount++;
        openCount++;
        binding = ActivitySubscriptionBinding.bind(findViewById(R.id.cl_subscription));
        fromSource = getIntent().getStringExtra("from where");
        entryType = getIntent().getBooleanExtra("from notification", false) ? 1 : 2;
        // equals is called on the literal, so a missing "from where" extra gives false instead of
        // throwing.
        mockRequested = "FROM_UNLOCK_DIALOG".equals(fromSource);
        Analytics.logEvent("subscribe_page_display", fromSource);
        countdownFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        adapter = new SubscriptionAdapter();
        // Rows start in the loading state, with zero prices and empty strings, until the store
        // prices arrive.
        adapter.loading = true;
        adapter.listener = new MultiCallback(this, 8);
        adapter.subscriptions = new ArrayList<>();
        // Only the first row starts selected, which matches selectedPlan = 1.
        adapter.subscriptions.add(new SubscriptionBean(0, "", getString(R.string.plan_yearly), true));
        adapter.subscriptions.add(new SubscriptionBean(0, "", getString(R.string.plan_quarterly), false));
        adapter.subscriptions.add(new SubscriptionBean(0, "", getString(R.string.plan_monthly), false));
        binding.rvPlans.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPlans.setAdapter(adapter);

        // One SubscriptionClickListener class serves all three buttons, told apart by the tags 0,
        // 1 and 2.
        binding.tvClose.setOnClickListener(new SubscriptionClickListener(this, 0));
        binding.tvRestore.setOnClickListener(new SubscriptionClickListener(this, 1));
        binding.tvContinue.setOnClickListener(new SubscriptionClickListener(this, 2));

        // UiUtils.init runs before start, which receives a PriceObserver with this activity and
        // tag 1.
        UiUtils.init();
        UiUtils.start(this, new PriceObserver(this, 1));
        // A background task with TaggedWrapper tag 0 on SchedulerProvider.io; nothing waits for
        // its result.
        new TaskObservable(new TaggedWrapper(this, 0)).subscribeOn(SchedulerProvider.io).subscribe();
    }

    /**
     * Only stores the plan number; row highlighting is done by showSubscription.
     */
    public static void selectPlan(SubscriptionActivity activity, int plan) {
        activity.selectedPlan = plan;
    }

    /** Marks the plan's row and selects the plan, as a tap on the row does. */
    public static void showSubscription(SubscriptionActivity activity, int plan) {
        // The row index is plan - 1, so for plan 2 only row 1 is selected and rows 0 and 2 are
        // cleared. A plan outside 1 to 3 clears every row but the number is still stored.
        for (int i = 0; i < activity.adapter.subscriptions.size(); i++) {
            activity.adapter.subscriptions.get(i).setSelected(i == plan - 1);
        }
        activity.adapter.notifyDataSetChanged();
        selectPlan(activity, plan);
    }

    public static void finishSubscription(SubscriptionActivity activity) {
        startPurchase(activity);
    }

    /** Buys the selected plan; the result, paid or not, goes to SubscriptionResultRunnable. */
    public static void startPurchase(SubscriptionActivity activity) {
        // 3 picks monthly and 2 picks quarterly; every other value, including 1, picks yearly.
        PriceDetails details = activity.selectedPlan == 3 ? activity.monthDetails : activity.selectedPlan == 2 ? activity.quarterDetails : activity.yearDetails;
        Analytics.logEvent("subscribe_page_btn_click", activity.fromSource);
        // While prices are not yet loaded, the purchase is reported as not paid and billing is
        // never called.
        if (details == null) {
            activity.runOnUiThread(new SubscriptionResultRunnable(new FavoriteRemoveCallback(activity, 8), false));
            return;
        }
        // Whatever thread the billing callback arrives on, the result is moved to the UI thread
        // before SubscriptionResultRunnable runs.
        VipManagerHolder.instance.callbacks.purchase(activity, details.getProductId(),
                paid -> activity.runOnUiThread(new SubscriptionResultRunnable(new FavoriteRemoveCallback(activity, 8), paid)));
    }

    public void showRetainDialog() {
        retainDialog = new RetainDialog(this);
        // The countdown text is copied once, so the dialog does not follow later ticks.
        retainDialog.binding.tvCountdown.setText(binding.tvCountdown.getText());
        retainDialog.binding.tvContinue.setOnClickListener(v -> new TaskDispatcher(this, 16).run());
        retainDialog.binding.tvClose.setOnClickListener(v -> retainDialog.dismiss());
        // DismissListener with tag 1 runs on every dismissal, whether it comes from the close
        // button or otherwise.
        retainDialog.setOnDismissListener(new DismissListener(this, 1));
        retainDialog.show();
    }

    /**
     * Runs the task at once on the caller's thread.
     */
    public void runMockTask(Runnable task) {
        task.run();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            // Only when a timer was started is the remaining time saved and the AdManager task
            // with tag 6 started on an io thread.
            countDown = remainingMillis;
            new TaskObservable(new AdManager(this, 6)).subscribeOn(SchedulerProvider.io).subscribe();
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            // Cancelled before super.onDestroy, so the timer stops together with the screen.
            countDownTimer.cancel();
        }
        // Leaving without subscribedThisSession set raises showChangeLocationAnimation. The flag
        // is static, so it outlives this instance.
        if (!subscribedThisSession) {
            showChangeLocationAnimation = true;
        }
        super.onDestroy();
    }
}
