/*
 * Passes WebView postMessage events on to a Unity WebView bridge. The mode fixed at construction
 * chooses whether each message is handled as an invocation or as a callback.
 */
package app.webbridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

public final class WebMessageBridge implements WebViewCompat.WebMessageListener {

    public final WebViewBridgeInterface bridge;
    /**
     * Final and set once, so a given instance always routes to the same bridge method.
     */
    public final int mode;

    public WebMessageBridge(final WebViewBridgeInterface bridge, int mode) {
        this.mode = mode;
        this.bridge = bridge;
    }

    @Override
    public final void onPostMessage(
        final WebView view,
        final WebMessageCompat message,
        final Uri origin,
        final boolean isMainFrame,
        final JavaScriptReplyProxy replyProxy
    ) {
        // mode 0 handles invocations, every other mode handles callbacks
        switch (mode) {
            case 0:
                // All five arguments are passed on unchanged; this class does not inspect the
                // message or its origin.
                bridge.onHandleInvocation(view, message, origin, isMainFrame, replyProxy);
                return;
            default:
                bridge.onHandleCallback(view, message, origin, isMainFrame, replyProxy);
                return;
        }
    }
}
