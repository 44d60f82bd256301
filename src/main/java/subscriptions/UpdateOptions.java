/*
 * A mutable pair of an int mode and an enabled flag, defaulting to 0 and false.
 */
package subscriptions;

public final class UpdateOptions {
    public int mode;
    public boolean enabled;
}
