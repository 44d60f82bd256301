/*
 * Device conditions a scheduled job may require before it runs.
 */
package app.scheduling;

public enum SchedulingFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
