/*
 * Request record pairing an AdSlot with the AdFactory that serves it; getFactory returns the
 * factory given at construction.
 */
package ads.banner;

import app.ads8.AdFactory;
import app.ads8.AdRequestBase;

import slots.AdSlot;

public final class AdRequestHolder extends AdRequestBase {
    public final AdFactory request;

    public AdRequestHolder(AdSlot adSlot, AdFactory request, boolean flag) {
        super(adSlot, request, flag);
        this.adSize = adSlot;
        this.request = request;
        this.flag = flag;
    }

    @Override
    public final AdFactory getFactory() {
        return this.request;
    }
}
