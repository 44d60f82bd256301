package http;

import android.os.Handler;

// The address-search request's reply target: results are posted to handler while a listener is set.
public final class HttpRequester {
    public Handler handler;
    public app.joystick.listeners.SearchHistoryClickListener listener;
}
