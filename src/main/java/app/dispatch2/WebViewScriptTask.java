/*
 * Runnable that passes a WebView and a string to e8_2.e when mode is 0 and to e8_2.d for any other
 * mode.
 */
package app.dispatch2;

import android.webkit.WebView;

import com.applovin.impl.e8_2;

public final class WebViewScriptTask
  implements Runnable
{
  public final int mode;
  public final WebView view;
  public final String text;
  
  public WebViewScriptTask(WebView view2, int mode2, String text) {
    this.mode = mode2;
    this.view = view2;
    this.text = text;
  }
  
  @Override
  public final void run() {
    final int mode2 = this.mode;
    // The string is passed on as stored, so a null text reaches e8_2 as null.
    switch(mode2) {
      default:
        e8_2.d(view, text);
        return;
      case 0:
        e8_2.e(view, text);
        return;
    }
  }
}
