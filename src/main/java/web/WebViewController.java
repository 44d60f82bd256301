/*
 * A callback with two entry points, one taking a string value and one taking a Handler. The static
 * helpers only forward to them on the given controller.
 */
package web;

import android.os.Handler;
import android.webkit.WebView;

public interface WebViewController {
    void onValue(WebView webView, String value);

    void onHandler(Handler handler, WebView webView);

    static void runWithValue(WebViewController controller, WebView webView, String value) {
        controller.onValue(webView, value);
    }

    static void runWithHandler(WebViewController controller, Handler handler, WebView webView) {
        controller.onHandler(handler, webView);
    }
}
