/*
 * Timeout config with a 3,000,000 ms (50 minute) timeout and an excludedActivities list that
 * starts empty.
 */
package location.ui.helpers;

import app.messaging.AbstractTimeoutConfig;

public final class DefaultDialogConfig extends AbstractTimeoutConfig {
    public final java.util.ArrayList excludedActivities = new java.util.ArrayList();

    public DefaultDialogConfig() {
        this.timeoutMillis = 3000000L;
    }
}
