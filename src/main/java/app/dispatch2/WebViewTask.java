/*
 * Runnable that acts on a stored WebView by mode: 0 destroys the view directly, 1 passes it to
 * e8_2.f, and any other value passes it to adview.a_2.d.
 */
package app.dispatch2;

import android.webkit.WebView;

import com.applovin.impl.e8_2;

public final class WebViewTask
  implements Runnable
{
  public final int mode;
  public final WebView view;
  
  public WebViewTask(WebView view, int mode2) {
    this.mode = mode2;
    this.view = view;
  }
  
  @Override
  public final void run() {
    final int mode2 = this.mode;
    final WebView view = this.view;
    switch(mode2) {
      default:
        com.applovin.impl.adview.a_2.d(view);
        return;
      case 1:
        e8_2.f(view);
        return;
      case 0:
        view.destroy();
        return;
    }
  }
}
