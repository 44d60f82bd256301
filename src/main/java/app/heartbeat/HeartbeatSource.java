/*
 * Supplies an int heartbeat code through its one getter.
 */
package app.heartbeat;

public interface HeartbeatSource {
    int getHeartbeatCode();
}
