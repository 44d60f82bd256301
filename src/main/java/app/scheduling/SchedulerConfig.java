/*
 * A clock paired with a map of scheduling values for each entry.
 */
package app.scheduling;

import java.util.Map;

public final class SchedulerConfig {
    public final Object clock;
    public final Map values;

    public SchedulerConfig(Object clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
