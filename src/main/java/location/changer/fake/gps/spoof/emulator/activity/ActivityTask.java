package location.changer.fake.gps.spoof.emulator.activity;

/**
 * Holds the map screen's MessageHandler (whose data is its ActivityActionRunnable) for the
 * first-start counter task (ActionHandler type 9).
 */
public final class ActivityTask {
    public Object handler;
}
