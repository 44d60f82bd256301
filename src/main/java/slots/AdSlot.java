/*
 * Holds per-slot ad state keyed by small integers. String ids, status codes, load times and expiry
 * windows each sit in their own SparseArray, beside public arrays for untyped entries and cooldown
 * timers. Many methods are aliases over one array: getUnitId, getToken and getId all read ids, and
 * setStatus, setInt and putInt all write status. Status 1 marks filled and 2 an error. needsReload
 * is true when any key is in error or has expired.
 */
package slots;

import android.util.SparseArray;
import app.ads9.CooldownTimer;

public class AdSlot {
    public String requestId = "";
    public int state;
    public int mode;
    public final SparseArray<Object> entries = new SparseArray<>();
    public final SparseArray<Object> timers = new SparseArray<>();
    /**
     * timerCache is the same array object as timers, so a write through one shows through the
     * other.
     */
    public final SparseArray<Object> timerCache = timers;
    private final SparseArray<String> ids = new SparseArray<>();
    private final SparseArray<String> errors = new SparseArray<>();
    private final SparseArray<Integer> status = new SparseArray<>();
    private final SparseArray<Long> loadedAt = new SparseArray<>();
    private final SparseArray<Long> expiry = new SparseArray<>();

    /**
     * Every getter in this group reads the same ids array, so the method name says nothing about
     * what is stored; a missing key gives null.
     */
    public String getValue(int k) { return ids.get(k); }
    public String getString(int k) { return ids.get(k); }
    public String getPlacementId(int k) { return ids.get(k); }
    public String getUnitId(int k) { return ids.get(k); }
    public String getAdUnitId(int k) { return ids.get(k); }
    public String getAdId(int k) { return ids.get(k); }
    public String getToken(int k) { return ids.get(k); }
    public String getParam(int k) { return ids.get(k); }
    public String getId(int k) { return ids.get(k); }
    /**
     * All these setters write the ids array, so setToken(1, x) overwrites what setPlacementId(1,
     * y) stored.
     */
    public void setValue(int k, String v) { ids.put(k, v); }
    public void setString(int k, String v) { ids.put(k, v); }
    public void putString(int k, String v) { ids.put(k, v); }
    public void setPlacementId(int k, String v) { ids.put(k, v); }
    public void setToken(int k, String v) { ids.put(k, v); }

    /**
     * A key that was never set reads as -1, apart from the codes 0, 1 and 2 that are written to
     * it.
     */
    public int getStatus(int k) { return status.get(k, -1); }
    public int getInt(int k) { return status.get(k, -1); }
    public void setStatus(int k, int v) { status.put(k, v); }
    public void setState(int k, int v) { status.put(k, v); }
    /**
     * This overload writes the slot-wide state field, while setState(int, int) writes the status
     * of one key.
     */
    public void setState(int v) { state = v; }
    public void setMode(int v) { mode = v; }
    public void setInt(int k, int v) { status.put(k, v); }
    public void putInt(int k, int v) { status.put(k, v); }
    public void markFilled(int k) { status.put(k, 1); }
    /**
     * Stores status 2 and the message together, so needsReload will report this key.
     */
    public void recordError(int k, String msg) { status.put(k, 2); errors.put(k, msg); }

    /**
     * A key with no recorded load time reads as 0, which isExpired treats as never loaded.
     */
    public long getTime(int k) { return loadedAt.get(k, 0L); }
    public long getTimestamp(int k) { return loadedAt.get(k, 0L); }
    public void setTimestamp(int k, long t) { loadedAt.put(k, t); }
    public void setLoadTime(int k, long t) { loadedAt.put(k, t); }
    public void setLoadedAt(int k, long t) { loadedAt.put(k, t); }
    public void recordTime(int k, long t) { loadedAt.put(k, t); }
    public void putLong(int k, long t) { loadedAt.put(k, t); }
    public void setExpiry(int k, long ms) { expiry.put(k, ms); }
    public void setTimeout(int k, long ms) { expiry.put(k, ms); }

    public boolean isExpired(int k) {
        // Expiry needs both a positive window and a recorded load time. Loaded at 10000 with a
        // window of 3000, the key counts as expired only once the clock passes 13000; at exactly
        // 13000 it does not.
        long ms = expiry.get(k, 0L), at = getTime(k);
        return ms > 0 && at > 0 && System.currentTimeMillis() - at > ms;
    }
    public boolean hasFlag(int k) { return isExpired(k); }
    public boolean getBoolean(int k) { return isExpired(k); }

    public boolean needsReload() {
        for (int i = 0; i < status.size(); i++) {
            // Only keys present in status are checked, so a key with a load time and an expiry
            // window but no status is never reported.
            if (status.valueAt(i) == 2 || isExpired(status.keyAt(i))) return true;
        }
        return false;
    }

    /**
     * Leaves ids, expiry windows and timers in place, so a reset key keeps its unit id and window
     * for the next load.
     */
    public void reset(int k) { status.remove(k); loadedAt.remove(k); errors.remove(k); }

    /**
     * Casts on read, so anything other than a CooldownTimer stored in timers throws
     * ClassCastException here.
     */
    public CooldownTimer getTimer(int k) { return (CooldownTimer) timers.get(k); }
    public CooldownTimer getCooldown(int k) { return (CooldownTimer) timers.get(k); }

    /**
     * Unchecked cast: a wrong T fails only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T findEntry(int k) { return (T) entries.get(k); }
}
