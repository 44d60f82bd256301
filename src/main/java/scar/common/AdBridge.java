package scar.common;

import adcommon.AdError;

/** Where a SCAR ad reports its errors. */
public interface AdBridge {
    void handleError(AdError error);
}
