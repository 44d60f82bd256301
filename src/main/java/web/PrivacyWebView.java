/*
 * A WebView subclass that adds only a context constructor.
 */
package web;

import android.content.Context;
import android.webkit.WebView;

public class PrivacyWebView extends WebView {
    public PrivacyWebView(Context context) {
        super(context);
    }
}
