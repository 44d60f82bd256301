/*
 * Defers one of two calls, picked by the constructor that built the task. The h2 constructor sets
 * mode 0, and run passes the presenter, Context, ViewGroup, observer and timestamp to h2.g. The
 * q4_2 constructor sets mode 1, and run passes the source, timestamp, both lists and callback to
 * q4_2$c.c. The Object fields hold different types in each mode and are cast back according to
 * mode.
 */
package app.dispatch2;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.h2;
import com.ironsource.q4_2;
import com.ironsource.q4_2$c;

import java.util.List;

public final class FullscreenAdTask
  implements Runnable
{
  public final Object owner;
  public final Object context;
  public final Object list;
  public final Object observer;
  public final long timestamp;
  
  public final int mode;
  
  public FullscreenAdTask(h2 presenter, Context context, ViewGroup container, AppLovinFullscreenAdViewObserver observer, long timestamp) {
    super();
    mode = 0;
    this.owner = presenter;
    this.context = context;
    this.list = container;
    this.observer = observer;
    this.timestamp = timestamp;
  }
  
  @Override
  public final void run() {
    switch(mode) {
      case 0:
        h2.g((h2) owner, (Context) context, (ViewGroup) list, (AppLovinFullscreenAdViewObserver) observer, timestamp);
        return;
    }

    // Reached for any mode other than 0, which here means mode 1 from the q4_2 constructor.
    q4_2$c.c((q4_2) owner, timestamp, (List) context, (List) list,
            (q4_2.d) observer);
  }
  
  public FullscreenAdTask(q4_2 source, long timestamp, List firstList, List secondList, q4_2.d callback) {
    super();
    mode = 1;
    this.owner = source;
    this.timestamp = timestamp;
    this.context = firstList;
    this.list = secondList;
    this.observer = callback;
  }
}
