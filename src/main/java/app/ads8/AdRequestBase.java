/*
 * Base request that carries an ad slot, the factory that builds it and a boolean flag. getOptions
 * exposes the slot to the UriLoaderFactory side. Only adSize and flag can change after
 * construction.
 */
package app.ads8;

import app.loader.UriLoaderFactory;
import slots.AdSlot;

public class AdRequestBase extends UriLoaderFactory {
    public AdSlot adSize;
    public final AdFactory factory;
    public boolean flag;

    public AdRequestBase(AdSlot adSize, AdFactory factory, boolean flag) {
        this.adSize = adSize;
        this.factory = factory;
        this.flag = flag;
    }

    @Override
    public final AdSlot getOptions() {
        return this.adSize;
    }

    public AdFactory getFactory() {
        return this.factory;
    }
}
