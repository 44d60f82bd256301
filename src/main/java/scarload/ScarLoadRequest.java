/*
 * Immutable adapter, ad info and ad of one SCAR load, all typed as Object.
 */
package scarload;

public final class ScarLoadRequest {
    public final Object adapter;
    public final Object adInfo;
    public final Object ad;

    public ScarLoadRequest(Object adapter, Object adInfo, Object ad) {
        this.adapter = adapter;
        this.adInfo = adInfo;
        this.ad = ad;
    }
}
