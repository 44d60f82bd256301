/*
 * Drives JoystickService and its floating JoystickView directly under Robolectric. Each test seeds
 * the static start position, starts the service, then works with the view the service publishes in
 * the static joystickView field. Moves are checked by calling sendJoystickLocation and reading the
 * GPS provider's last fix through the ShadowTestProviders shadow. The first test also drags the
 * collapsed view to the screen bottom to stop the service, and the last checks that a cancelled
 * touch ends the stick's moving state.
 */
package location.changer.fake.gps.spoof.emulator.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.maps.model.LatLng;

import helper.ShadowTestProviders;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTestProviders.class)
public class JoystickServiceTest {
    @Test
    public void stickEastMovesTheTestProviderEastAndTheDeleteStripStopsIt() {
        // Set before the service is built, because the service reads this static position when it
        // starts.
        JoystickService.position = new LatLng(40.0, -74.0);
        ServiceController<JoystickService> controller = Robolectric.buildService(JoystickService.class).create().startCommand(0, 1);
        JoystickService service = controller.get();
        // The service stores its overlay view in this static field while it starts.
        JoystickView view = JoystickService.joystickView;

        // The right button is expected to move the place one step east.
        JoystickView.bindingOf(view).rightButton.performClick();
        // Pushes the current position to the test providers, so the move can be read back as a
        // fix.
        JoystickService.sendJoystickLocation(service);
        LocationManager manager = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Latitude must stay at 40.0 while longitude rises above -74.0, which is a pure eastward
        // move.
        assertEquals(40.0, fix.getLatitude(), 1e-9);
        assertTrue(fix.getLongitude() > -74.0);
        // The fix time must be within a minute of the wall clock.
        assertTrue(Math.abs(System.currentTimeMillis() - fix.getTime()) < 60000);

        // Collapsed first, so the drag below acts on the collapsed view and its own touch
        // listener.
        view.collapse();
        View.OnTouchListener drag = shadowOf(view).getOnTouchListener();
        // The full screen height in pixels serves as the bottom edge where the view is dropped.
        int bottom = Resources.getSystem().getDisplayMetrics().heightPixels;
        drag.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag.onTouch(view, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, bottom, 0));
        // Dragging to the bottom shows the delete strip.
        assertEquals(View.VISIBLE, service.deleteBinding.rootView.getVisibility());
        drag.onTouch(view, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, bottom, 0));
        // Letting go over the strip makes the service call stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void aFingerPushingTheStickEastMovesThePlaceEastOnly() {
        JoystickService.position = new LatLng(40.0, -74.0);
        ServiceController<JoystickService> controller = Robolectric.buildService(JoystickService.class).create().startCommand(0, 1);
        JoystickView view = JoystickService.joystickView;
        // The overlay is never laid out by a window here, so it is measured and laid out by hand
        // to give the stick real coordinates.
        view.expand();
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        View stick = JoystickView.bindingOf(view).joystick;
        // 95% across the stick at its vertical centre is a press at the far right of the middle
        // row, with no north or south part.
        float x = stick.getLeft() + stick.getWidth() * 0.95f;
        float y = stick.getTop() + stick.getHeight() / 2f;

        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger is held for a second of looper time, so the moves the press schedules can
        // run.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Releasing before the location is sent means the check sees the place after the push.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
        JoystickService.sendJoystickLocation(controller.get());
        Location fix = ((LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        assertEquals(40.0, fix.getLatitude(), 1e-9);
        // Latitude must be unchanged while longitude rises, so the push moved the place east only.
        assertTrue(fix.getLongitude() > -74.0);
        controller.destroy();
    }

    @Test
    public void aCancelledTouchOnThePadLetsTheStickGo() {
        JoystickService.position = new LatLng(40.0, -74.0);
        ServiceController<JoystickService> controller = Robolectric.buildService(JoystickService.class).create().startCommand(0, 1);
        JoystickView view = JoystickService.joystickView;
        View pad = JoystickView.bindingOf(view).touchArea;

        // A press on the pad at (10, 10) puts the view into its moving state.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(view.isMoving);
        // ACTION_CANCEL must clear isMoving, or the stick would stay engaged after the system
        // takes the gesture away.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        assertFalse(view.isMoving);
        controller.destroy();
    }
}
