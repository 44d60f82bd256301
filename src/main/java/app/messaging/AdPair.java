/*
 * An ad placement that also carries a tag and sets the inherited slot and priority fields.
 */
package app.messaging;

public final class AdPair extends app.ads9.AdPlacement {
    public final Object tag;

    public AdPair(Object slot, Object tag, int priority) {
        this.slot = slot;
        this.tag = tag;
        this.priority = priority;
    }
}
