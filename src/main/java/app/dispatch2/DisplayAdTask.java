/*
 * Runs one of two display actions: mode 0 passes a b4_2 target and the flag to b4_2.r, and any
 * other mode shows an AdDisplayState's content over its activity. That path goes ahead only when
 * the referenced activity is still alive, the flag is true and inProgress is not set. It then
 * shows a new MapStyleDialog in place of any dialog already showing, or calls showFallback when
 * there is no content consumer. In the remaining cases it resets inProgress.
 */
package app.dispatch2;

import android.app.Activity;

import com.applovin.impl.b4_2;

import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks2.MapStyleDialog;
import app.content.ContentSource;
import app.heartbeat.EmptyConsumer;
import app.containers.AdContainerHolder;
import app.libraries.TaggedWrapper;
import app.update.AdDisplayState;

public final class DisplayAdTask
  implements Runnable
{
  public final int mode;
  public final Object target;
  public final boolean flag;
  
  public DisplayAdTask(int mode, Object target, boolean flag) {
    this.mode = mode;
    this.target = target;
    this.flag = flag;
  }
  
  @Override
  public final void run() {
    final boolean flag = this.flag;
    final Object target = this.target;
    switch(this.mode) {

      case 0:
        b4_2.r((b4_2) target, flag);
        return;
      default:
        break;
    }

    // Any mode other than 0 assumes target is a TaggedWrapper whose payload is an AdDisplayState;
    // any other type throws ClassCastException.
    final AdDisplayState adDisplayState = (AdDisplayState) ((TaggedWrapper) target).payload;
    final Reference activityRef = adDisplayState.activityRef;
    // n4 is 1 only when the reference exists and still points to an activity; a null reference and
    // a cleared one both give 0.
    int n4;
    if ( activityRef != null ) {
      if ( activityRef.get() != null ) {
        n4 = 1;
      } else {
        n4 = 0;
      }
    } else {
      n4 = 0;
    }
    final AtomicBoolean a3 = adDisplayState.inProgress;
    if ( n4 != 0 && flag ) {
      
      AdDisplayState instance = AdDisplayState.instance;
      byte[] bs = {-60, -3, -77, 75, -111, 21, 82, 60, -57, -15, -67, 72, -75, 69, 81, 1, -40, -30,
              -99, 76, -96, 48, 82, 13, -42, -31, -71, 28, -71, 22, 113, 1, -40, -30, -75, 82, -73,
              69, 31, 73};
      byte[] key = {-39, -1, -15, 12, -123, 71, 8, 108};
      // XOR-decodes the bytes in place; the decoded text is not used
      int i2 = 0;
      int i3 = 0;
      while (i2 < 40) {
        if (i3 >= 8) {
          i3 = 0;
        }
        bs[i2] ^= key[i3];
        i2++;
        i3++;
      }
      Charset charset = StandardCharsets.UTF_8;
      new String(bs, charset);
      a3.get();
      // A run that finds inProgress already set does nothing further, and it does not increment
      // showCount.
      if ( !a3.get() ) {
        ContentSource source = adDisplayState.contentSource;
        if ( (source == null ? null : (EmptyConsumer) ((AdContainerHolder) source.holder).content) != null ) {
          // The reference is read again instead of reusing the earlier check, so the null test
          // below also covers an activity cleared in the meantime.
          Activity activity = (Activity) adDisplayState.activityRef.get();
          if ( activity != null && !activity.isDestroyed() && !activity.isFinishing()
                  && !activity.isRestricted() ) {
            ContentSource currentSource = adDisplayState.contentSource;
            EmptyConsumer consumer;
            if (currentSource == null) consumer = null;
            else consumer = (EmptyConsumer) ((AdContainerHolder) currentSource.holder).content;
            if ( consumer == null ) {
              adDisplayState.showFallback(activity);
            }
            else {
              // A failure while dismissing the old dialog is printed and swallowed, so the new
              // dialog is still created and shown.
              try {
                if ( adDisplayState.dialog != null && adDisplayState.dialog.isShowing() ) {
                  adDisplayState.dialog.dismiss();
                  adDisplayState.dialog = null;
                }
              }
              catch (Exception ex6) {
                ex6.printStackTrace();
              }
              adDisplayState.dialog = new MapStyleDialog(adDisplayState, activity, consumer, activity);
              adDisplayState.dialog.show();
            }
          }
          else {
            if (adDisplayState.getCallback() != null) {
              adDisplayState.getCallback().getClass();
              adDisplayState.getCallback().getClass();
            }
            // Resetting inProgress when the activity is destroyed, finishing or restricted lets a
            // later run try again.
            a3.set(false);
          }
        }
        else {
          adDisplayState.showFallback((Activity) adDisplayState.activityRef.get());
        }
        // Counted once for each run that was not in progress, whether it showed a dialog, showed
        // the fallback or showed nothing.
        adDisplayState.showCount++;
      }
    }
    else {
      
      AdDisplayState instance = AdDisplayState.instance;
      byte[] bs = {-112, 127, 105, -25, 51, -95, -30, 87, -109, 115, 103, -28, 23, -15, -31, 106,
              -116, 96, 71, -32, 2, -124, -30, 102, -126, 99, 99, -80, 28, -66, -26, 34, -112, 127,
              105, -25, 82};
      byte[] key = {-40, 4, 92, -51, 19, -106, -44, 87};
      // XOR-decodes the bytes in place; the decoded text is not used
      int i2 = 0;
      int i3 = 0;
      while (i2 < 37) {
        if (i3 >= 8) {
          i3 = 0;
        }
        bs[i2] ^= key[i3];
        i2++;
        i3++;
      }
      Charset charset = StandardCharsets.UTF_8;
      new String(bs, charset);
      if ( adDisplayState.getCallback() != null ) {
        adDisplayState.getCallback().getClass();
        adDisplayState.getCallback().getClass();
      }
      // When the activity is gone or the flag is false, nothing is shown and inProgress is reset
      // so later runs are not blocked.
      a3.set(false);
    }
    return;
  }
}
