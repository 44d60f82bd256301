/*
 * Subclasses FirebaseMessagingService without overriding anything, so the library's default
 * handling applies.
 */
package location.changer.fake.gps.spoof.emulator.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
}
