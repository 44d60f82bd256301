/*
 * Unpacks a NativeAdWrapper by casting its payload to a TransportJob and its id to a String; a
 * mismatched type throws ClassCastException.
 */
package app.billing;

import transport.runtime.TransportJob;

public final class ProductParams {

    public final TransportJob job;

    public final String id;

    public ProductParams(NativeAdWrapper wrapper) {
        this.job = (TransportJob) wrapper.payload;
        this.id = (String) wrapper.id;
    }
}
