/*
 * A Handler callback that stores an int kind and declines every message by returning false, so the
 * Handler's own handleMessage still runs.
 */
package app.imageload;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
