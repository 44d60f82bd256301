package app.joystick.listeners;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public final class IntentUrlWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("intent://")) {
            try {
                Intent parseUri = Intent.parseUri(url, 1);
                if (parseUri != null) {
                    webView.stopLoading();
                    String stringExtra = parseUri.getStringExtra("browser_fallback_url");
                    if (isWebUrl(stringExtra)) {
                        webView.loadUrl(stringExtra);
                    }
                    return true;
                }
            } catch (URISyntaxException e) {
            }
        }
        // Other schemes, and intent URIs that fail to parse, return false and load normally.
        return false;
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        // The scheme is compared case-insensitively, so HTTPS passes; null input or a URL without
        // a scheme fails.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /*
     * Intercepts `intent://` URIs: parses the intent, stops the page load
     * and loads the intent's http(s) fallback URL instead.
     */
    public IntentUrlWebViewClient() {
    }
}
