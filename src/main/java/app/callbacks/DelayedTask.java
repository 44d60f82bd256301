/*
 * Runnable that, once its attempt count is above 10, passes the application instance and a fixed
 * key to the shared MessageHandler with a new DeliveryListener; at 10 or below a run does nothing.
 */
package app.callbacks;

import app.joystick.listeners.DeliveryListener;
import app.messaging.MessageHandler;
import config.AppConfig;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class DelayedTask implements Runnable {
   public final int attempts;

   public DelayedTask(int attempts) {
      this.attempts = attempts;
   }

   @Override
   public final void run() {
      // The check is strict, so a count of exactly 10 still skips delivery.
      if (this.attempts > 10) {
         MyApplication application = MyApplication.instance;
         // Static read of MockLocationActivity; the value itself is not used.
         int mode = MockLocationActivity.DEFAULT_MODE;
         MessageHandler.getInstance().deliverMessage(application, AppConfig.deliveryKey, new DeliveryListener());
      }
   }
}
