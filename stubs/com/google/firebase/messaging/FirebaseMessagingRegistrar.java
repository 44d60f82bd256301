// Stand-in for Firebase Messaging (component registrar lambda the app calls).
package com.google.firebase.messaging;

public final class FirebaseMessagingRegistrar {
    public static Object a(Object container) {
        return new FirebaseMessagingRegistrar();
    }
}
