// Stand-in for Firebase Installations (component registrar lambda the app calls).
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    public static Object a(Object container) {
        return new FirebaseInstallationsRegistrar();
    }
}
