/*
 * Forwards each connectivity broadcast to the handler in callback; until one is set, broadcasts
 * are ignored.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkReceiver extends BroadcastReceiver {
    public NetworkChangeHandler callback = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) callback.onChanged(context);
    }
}
