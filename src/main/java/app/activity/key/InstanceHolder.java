package app.activity.key;

/**
 * Holds one ready instance (the application context for the event store factory).
 */
public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
