/*
 * Runnable that forwards an owner, a payload and a time value to a static method chosen by mode:
 * mode 0 calls h2.d with a Context, mode 1 calls z4.a with a Thread, and any other mode calls gl.u
 * with a LevelPlayAdError.
 */
package app.dispatch2;

import android.content.Context;

import com.applovin.impl.h2;
import com.applovin.impl.z4;
import com.ironsource.gl;
import com.unity3d.mediation.LevelPlayAdError;

public final class TimedAdTask implements Runnable {
  public final Object owner;
  public final Object payload;
  public final long time;
  
  public final int mode;
  
  /**
   * Always sets mode 2, so a task built this way always takes the gl.u branch.
   */
  public TimedAdTask(gl owner, long time, LevelPlayAdError payload) {
    super();
    this.mode = 2;
    this.owner = owner;
    this.time = time;
    this.payload = payload;
  }
  
  public TimedAdTask(Object owner, Object payload, long time, int mode) {
    super();
    this.mode = mode;
    this.owner = owner;
    this.payload = payload;
    this.time = time;
  }
  
  @Override
  public final void run() {
    switch (mode) {
      case 0:
        h2.d((h2)owner, (Context) payload, time);
        return;
      case 1:
        z4.a((z4)owner, (Thread)payload, time);
        return;
      default:
        gl.u((gl)owner, time, (LevelPlayAdError) payload);
    }
  }
}
