/*
 * Each run works out how long remains until the next local midnight and posts a kind-21
 * TaskDispatcher to the UI thread to show it.
 */
package app.callbacks2;

import app.imageload.TaskDispatcher;

import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

/** Each tick: the time left until the day's end, shown on the dialog. */
public final class TimeUpdateListener extends TimerTask {
    public final DialogViewHolder holder;
    public Date date;

    public TimeUpdateListener(DialogViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Calendar end = Calendar.getInstance();
        long now = end.getTimeInMillis();
        // Adding a day and then zeroing the time fields gives the next midnight in the default
        // time zone.
        end.add(Calendar.DAY_OF_YEAR, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        // Holds a duration, not a moment. At 23:00 the difference is 3,600,000 ms, which is one
        // hour after the epoch.
        date = new Date(end.getTimeInMillis() - now);
        holder.activity.runOnUiThread(new TaskDispatcher(this, 21));
    }
}
