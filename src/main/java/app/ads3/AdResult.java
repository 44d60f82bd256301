/*
 * Wraps an error code in a TaskAdapter; the load and show failures in these managers use code 15.
 */
package app.ads3;

import ads.TaskAdapter;

public final class AdResult extends TaskAdapter {
    public AdResult(int errorCode) {
        super(errorCode);
    }
}
