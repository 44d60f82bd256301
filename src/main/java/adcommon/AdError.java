package adcommon;

import scar.metadata.AdFormatRequest;

/** A SCAR error: the ad of this placement was not loaded. */
public final class AdError {
    public final String placementId;

    public AdError(String placementId) {
        this.placementId = placementId;
    }

    public static AdError of(AdFormatRequest request) {
        return new AdError(request.placementId);
    }
}
