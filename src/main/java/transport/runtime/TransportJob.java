/*
 * An immutable bundle of the supported encodings, an AdProvider context and a TransportRuntime.
 * The raw Set is stored as given, so later changes to that set show through.
 */
package transport.runtime;

import java.util.Set;

public final class TransportJob {
    public final Set supportedEncodings;
    public final AdProvider transportContext;
    public final TransportRuntime runtime;

    public TransportJob(Set supportedEncodings, AdProvider transportContext, TransportRuntime runtime) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.runtime = runtime;
    }
}
