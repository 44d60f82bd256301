/*
 * Tracks a timed interval through mutable public fields and reports whether it has run out.
 */
package app.ads9;

public final class CooldownTimer {
    public int state;
    public long startMillis;
    public long intervalMillis;
    public long pausedMillis = 0;
    public String label;
    public int retryCount = 0;

    public final boolean isElapsed() {
        // Only state 1 with a positive start and interval counts; for example, start 1000 and
        // interval 500 report elapsed once the clock reads 1500 or later.
        if (state != 1 || startMillis <= 0 || intervalMillis <= 0) {
            return false;
        }
        return (System.currentTimeMillis() - startMillis) >= intervalMillis;
    }
}
