package location.changer.fake.gps.spoof.emulator.activity;

import app.messaging.MessageHandler;

/**
 * Hands the map screen's saving MessageHandler (kind 10, data = its ActivityActionRunnable) on to
 * the jobs that follow a start.
 */
public final class ActivityHolder {
    public final MessageHandler messageHandler;

    public ActivityHolder(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
