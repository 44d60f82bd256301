package location.ui.helpers;

import app.messaging.AbstractTimeoutConfig;

public final class DefaultDialogConfig extends AbstractTimeoutConfig {

    public DefaultDialogConfig() {
        // 3,000,000 ms is 50 minutes.
        this.timeoutMillis = 3000000L;
    }
}
