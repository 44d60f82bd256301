/*
 * Adapts a Runnable to the j4.b_2 callback by passing it, the flag and both result objects to
 * j4.b.
 */
package app.dispatch2;

import com.applovin.impl.j4;

public final class RunnableResultCallback
  implements j4.b_2
{
  public final Runnable action;
  
  public RunnableResultCallback(Runnable action) {
    super();
    this.action = action;
  }

  @Override
  public void a(boolean flag, Object first, Object second) {
    j4.b(this.action, flag, first, second);
  }
}
