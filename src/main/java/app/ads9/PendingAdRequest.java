/*
 * Keeps a list of AdSource entries for one slot and tag, with a timeout and a retry limit.
 */
package app.ads9;

import slots.AdSlot;

public abstract class PendingAdRequest extends UrlFilter {
    /**
     * 50 minutes: 50 * 60 * 1000 = 3,000,000 ms.
     */
    public long timeoutMillis = 50 * 60 * 1000L;
    public final int maxRetries = 1;
    public final java.util.ArrayList<AdSource> pending = new java.util.ArrayList<>();
    public AdSlot slot = null;
    public String tag = "";
}
