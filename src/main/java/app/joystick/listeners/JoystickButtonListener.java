/*
 * Handles clicks on the joystick screen's buttons, one behavior per mode value, all on the
 * JoystickActivity passed in. History, search and favorites open their screens with
 * EXTRA_FROM_JOYSTICK set. Each uses its own request code: 4934, 4933 and 4935. The start button
 * toggles between stopping JoystickService and requesting a location to start. Every mode except
 * back logs one joystick_page_btn_click event.
 */
package app.joystick.listeners;

import android.content.Intent;
import android.view.View;

import app.analytics.Analytics;
import app.callbacks2.MapStyleDialog;
import app.messaging.MessageHandler;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

public final class JoystickButtonListener implements View.OnClickListener {

    public final int mode;
    public final JoystickActivity activity;

    public JoystickButtonListener(JoystickActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        JoystickActivity dialogRequest = activity;
        switch (mode) {
            case 0:
                Analytics.logEvent("joystick_page_btn_click", "history");
                Intent intent = new Intent(dialogRequest.selfActivity, HistoryActivity.class);
                intent.putExtra("EXTRA_FROM_JOYSTICK", true);
                dialogRequest.startActivityForResult(intent, 4934);
                return;
            case 1:
                dialogRequest.onBackPressed();
                return;
            case 2:
                Analytics.logEvent("joystick_page_btn_click", "search");
                Intent searchIntent = new Intent(dialogRequest.selfActivity, SearchAddressActivity.class);
                searchIntent.putExtra("EXTRA_FROM_JOYSTICK", true);
                dialogRequest.startActivityForResult(searchIntent, 4933);
                return;
            case 3:
                Analytics.logEvent("joystick_page_btn_click", "my_location");
                // A selected start button means the joystick is running, so jumping to the real
                // position is refused with a toast. Otherwise requestLocation(true) runs, where
                // the start button uses false.
                if (dialogRequest.binding.btnStart.isSelected()) {
                    dialogRequest.showToast(R.string.please_stop_location);
                    return;
                } else {
                    dialogRequest.requestLocation(true);
                    return;
                }
            case 4:
                Analytics.logEvent("joystick_page_btn_click", "map_style");
                BaseActivity serviceContext = dialogRequest.selfActivity;
                // MessageHandler mode 8 receives this listener and becomes the map style dialog's
                // callback, so the chosen style is reported through it.
                MessageHandler callback1 = new MessageHandler(this, 8);
                new MapStyleDialog(serviceContext, callback1).show();
                return;
            case 5:
                // The selected state of btnStart decides the action. Selected stops
                // JoystickService and calls onJoystickStopped; unselected begins the start flow
                // with requestLocation(false).
                if (dialogRequest.binding.btnStart.isSelected()) {
                    Analytics.logEvent("joystick_page_btn_click", "stop");
                    BaseActivity baseActivity = dialogRequest.selfActivity;
                    dialogRequest.stopService(new Intent(baseActivity, JoystickService.class));
                    dialogRequest.onJoystickStopped();
                    return;
                } else {
                    Analytics.logEvent("joystick_page_btn_click", "start");
                    dialogRequest.requestLocation(false);
                    return;
                }
            default:
                // Any mode outside 0 to 5 lands here and opens favorites.
                Analytics.logEvent("joystick_page_btn_click", "favorite");
                BaseActivity favoriteContext = dialogRequest.selfActivity;
                Intent favoriteIntent = new Intent(favoriteContext, FavoritesActivity.class);
                favoriteIntent.putExtra("EXTRA_FROM_JOYSTICK", true);
                dialogRequest.startActivityForResult(favoriteIntent, 4935);
                return;
        }
    }
}
