/*
 * Stores heartbeat data in a SharedPreferences file named from the storage key. fire-global holds
 * the last recorded day as a string, and each agent key holds a string set of yyyy-MM-dd days.
 * shouldRecord compares today with that stored day, markRecorded replaces it, recordHeartbeat adds
 * a day to an agent's set, and readEntries and clearEntries treat every set-valued key as an
 * agent. All methods synchronize on the instance.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AdProvider {
    private static final String LAST = "fire-global";
    private final SharedPreferences prefs;

    public AdProvider(Context context, String storageKey) {
        prefs = context.getSharedPreferences("FirebaseHeartBeat" + storageKey, 0);
    }

    /**
     * Uses the default time zone with US digits. Two timestamps on the same local day give the
     * same string, so shouldRecord returns false for the second.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    public synchronized boolean shouldRecord(long now) {
        return !day(now).equals(prefs.getString(LAST, null));
    }

    public synchronized void markRecorded() {
        // Records the current time, not the now that was passed to shouldRecord.
        prefs.edit().putString(LAST, day(System.currentTimeMillis())).apply();
    }

    public synchronized void recordHeartbeat(long now, String agent) {
        // Copies the stored set because a set returned by getStringSet must not be modified.
        // Adding a day that is already present leaves a single entry.
        Set<String> dates = new HashSet<>(prefs.getStringSet(agent, new HashSet<>()));
        dates.add(day(now));
        prefs.edit().putStringSet(agent, dates).apply();
    }

    public synchronized ArrayList readEntries() {
        ArrayList<BaseAdController> entries = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            // The fire-global string is skipped here, because only set values count as agents.
            if (e.getValue() instanceof Set) {
                entries.add(new BaseAdController(e.getKey(), new ArrayList<>((Set<String>) e.getValue())));
            }
        }
        return entries;
    }

    public synchronized void clearEntries() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getValue() instanceof Set) editor.remove(e.getKey());
        }
        editor.apply();
    }
}
