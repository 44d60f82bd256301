// Stand-in for Unity Ads (WebViewBridgeInterface)
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

public interface WebViewBridgeInterface {
    void onHandleInvocation(WebView view, WebMessageCompat message, Uri origin, boolean isMainFrame, JavaScriptReplyProxy replyProxy);

    void onHandleCallback(WebView view, WebMessageCompat message, Uri origin, boolean isMainFrame, JavaScriptReplyProxy replyProxy);
}
