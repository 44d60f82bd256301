/*
 * Immutable holder for one string key.
 */
package pay.lib.core.model;

public final class AdHolder {
    public final String key;

    public AdHolder(String key) {
        this.key = key;
    }
}
