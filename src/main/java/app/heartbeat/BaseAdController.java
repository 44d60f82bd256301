/*
 * Pairs an agent key with its list of recorded day strings.
 */
package app.heartbeat;

import java.util.List;

public final class BaseAdController {
    public final String agent;
    public final List<String> dates;

    public BaseAdController(String agent, List<String> dates) {
        this.agent = agent;
        this.dates = dates;
    }
}
