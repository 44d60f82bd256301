/*
 * Timeout configuration that sets the inherited timeoutMillis to 3,000,000 ms (50 minutes)
 * whatever kind is passed.
 */
package app.messaging;

public final class LongTimeoutConfig extends AbstractTimeoutConfig {

    public LongTimeoutConfig(int kind) {
        switch (kind) {
            case 1:

                this.timeoutMillis = 3000000L;
                break;
            default:

                this.timeoutMillis = 3000000L;
                break;
        }
    }
}
