/*
 * Wraps a storage key string, fixed at construction and returned by getStorageKey.
 */
package app.core;

public final class AppInfo {
    public final String storageKey;

    public AppInfo(String storageKey) {
        this.storageKey = storageKey;
    }

    public String getStorageKey() {
        return storageKey;
    }
}
