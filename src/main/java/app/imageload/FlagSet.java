/*
 * Holds three boolean flags and combines them into a single enabled check.
 */
package app.imageload;

public final class FlagSet {
    public boolean enabledFlag;
    public boolean firstFlag;
    public boolean secondFlag;

    public final boolean isEnabled() {
        // True only when enabledFlag is set and at least one of firstFlag or secondFlag is set.
        return (this.secondFlag || this.firstFlag) && this.enabledFlag;
    }
}
