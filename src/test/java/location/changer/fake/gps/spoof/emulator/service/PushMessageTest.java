/*
 * Checks that an intent with FirebaseMessagingService.ACTION, addressed to the app's own package,
 * resolves to MyFirebaseMessagingService through the manifest. It then checks that starting that
 * service with the intent delivers a message whose sender is the "from" extra. received is a
 * static list, so it is cleared first, which makes index 0 this test's message.
 */
package location.changer.fake.gps.spoof.emulator.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void messagingEventReachesTheRegisteredService() {
        Context app = ApplicationProvider.getApplicationContext();
        Intent event = new Intent(FirebaseMessagingService.ACTION).setPackage(app.getPackageName()).putExtra("from", "sender");
        // resolveService matches the intent against the services the manifest declares for this
        // action.
        ResolveInfo info = app.getPackageManager().resolveService(event, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), info.serviceInfo.name);
        FirebaseMessagingService.received.clear();
        // Flags 0 and start id 1 are passed to onStartCommand for the event intent.
        Robolectric.buildService(MyFirebaseMessagingService.class, event).create().startCommand(0, 1);
        assertEquals("sender", FirebaseMessagingService.received.get(0).getFrom());
    }
}
