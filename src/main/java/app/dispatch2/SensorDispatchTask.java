/*
 * Holds one of three deferred actions in untyped fields. Mode 0, set by the typed constructor,
 * passes a c0 owner, SensorEventListener, Sensor and code to c0.b. Mode 1 runs an upload step
 * through a Scheduler2. It first runs a StoreAction under the guard, then uploads right away if a
 * network is connected, and otherwise runs a RescheduleAction under the guard. Other modes pass an
 * AdapterErrorType, the code and a string to a0.g.
 */
package app.dispatch2;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.applovin.impl.c0;
import com.ironsource.a0;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.Objects;

import app.tasks.StoreAction;
import app.upload.RescheduleAction;
import transport.runtime.AdProvider;
import scheduling.Scheduler;
import scheduling.Scheduler2;
import transport.store.GuardedStore;
import persistence.Store;
import transport.sync.SyncGuard;
import transport.sync.SyncGuardException;

public final class SensorDispatchTask implements Runnable {
  public final Object owner;
  public final int code;
  public final Object listener;
  public final Object extra;
  
  public final int mode;
  
  public SensorDispatchTask(c0 sensorManager, SensorEventListener listener, Sensor extra, int code) {
    super();
    mode = 0;
    this.owner = sensorManager;
    this.listener = listener;
    this.extra = extra;
    this.code = code;
  }
  
  @Override
  public final void run() {
    switch(mode) {
      case 0:
        c0.b((c0) owner, (SensorEventListener) listener, (Sensor) extra, code);
        return;
      case 1:
        {
          AdProvider provider = (AdProvider) listener;
          // In this mode code is the attempt number; for example, attempt 2 that hits
          // SyncGuardException is scheduled again as attempt 3.
          int attempt = code;
          Runnable callback = (Runnable) extra;
          Scheduler2 uploader = (Scheduler2) owner;
          SyncGuard guard = uploader.guard;
          try {
            Store store = uploader.store;
            Objects.requireNonNull(store);
            // The store step runs under the guard before anything else, so if it throws
            // SyncGuardException neither the upload nor the reschedule happens.
            StoreAction storeAction = new StoreAction(store, 5);
            ((GuardedStore) guard).runCritical(storeAction);
            // A null NetworkInfo means there is no active network and is handled like a
            // disconnected one, which takes the reschedule path.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
              uploader.upload(provider, attempt);
            } else {
              RescheduleAction rescheduleAction = new RescheduleAction(uploader, provider, attempt);
              ((GuardedStore) guard).runCritical(rescheduleAction);
            }
          } catch (SyncGuardException ex) {
            Scheduler scheduler = uploader.scheduler;
            attempt++;
            scheduler.schedule(provider, attempt, false);
          } finally {
            // Because this runs in finally, the callback runs once whether the upload, reschedule
            // or retry path was taken, and also when an unchecked exception escapes.
            callback.run();
          }
          return;
        }
      default:
        a0.g((a0) owner, (AdapterErrorType) listener, code, (String) extra);
        return;
    }
  }
  
  /**
   * Lets the caller choose the mode; for mode 1 the arguments are the Scheduler2 owner, the
   * AdProvider listener, the attempt code and then the completion Runnable.
   */
  public SensorDispatchTask(Object owner, Object listener, int code, Object extra, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.listener = listener;
    this.code = code;
    this.extra = extra;
  }
}
