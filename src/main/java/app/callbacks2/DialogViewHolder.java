/*
 * Builds and shows the offer dialog from a view binding, then starts two things. A timer runs
 * TimeUpdateListener at once and then every second, and a task carried by MessageHandler kind 14
 * runs on the io scheduler. Dismissal is routed through DismissListener kind 2 with this holder.
 * The static helpers turn yearly micros into two-decimal display strings.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import app.joystick.listeners.DismissListener;
import app.messaging.MessageHandler;
import com.billing.pay.db.PriceDetails;
import prefs.PrefsHelper;
import schedulers.SchedulerProvider;
import tasks.TaskObservable;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimeZone;

import location.changer.fake.gps.spoof.emulator.databinding.DialogUpdateProBinding;

/** The yearly-offer dialog: the cached yearly price, then the store's, and a countdown to the day's end. */
public final class DialogViewHolder {
    public final Activity activity;
    public Object host;
    public SimpleDateFormat timeFormat;
    public PriceDetails details;
    public DialogUpdateProBinding binding;
    public AppCompatDialog dialog;
    public Timer timer;

    public DialogViewHolder(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        // Returns null once the activity is finishing, so callers can tell when not to touch the
        // UI.
        return activity.isFinishing() ? null : activity;
    }

    public void show() {
        binding = DialogUpdateProBinding.inflate(activity.getLayoutInflater());
        dialog = new AppCompatDialog(activity);
        dialog.setContentView(binding.getRoot());
        dialog.setOnDismissListener(new DismissListener(this, 2));
        // timeFormat must be assigned before show is called, because this is its first use inside
        // show.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timer = new Timer();
        timer.schedule(new TimeUpdateListener(this), 0L, 1000L);
        dialog.show();
        new TaskObservable(new MessageHandler(this, 14)).subscribeOn(SchedulerProvider.io).subscribe();
    }

    /** The yearly price per month. */
    public static String formatPrice(DialogViewHolder holder, long yearMicros) {
        // Integer division by 12 happens first: 59,990,000 micros gives 4,999,166, then 4.999166,
        // printed as 5.00.
        return String.format(Locale.US, "%.2f", yearMicros / 12 / 1000000.0);
    }

    /** The price a year costs month by month, which the yearly plan undercuts. */
    public static String formatDiscount(DialogViewHolder holder, long yearMicros) {
        long monthMicros = PrefsHelper.getLong(holder.activity.getApplicationContext(), "MONTHLY_AMOUNT_MICRO", -1L);
        // With a stored monthly price of 9,990,000 micros this returns 119.88. When no monthly
        // price is stored (default -1), it falls back to the yearly amount itself.
        return String.format(Locale.US, "%.2f", (monthMicros > 0 ? monthMicros * 12 : yearMicros) / 1000000.0);
    }
}
