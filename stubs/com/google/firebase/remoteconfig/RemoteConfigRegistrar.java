// Stand-in for Firebase Remote Config (component registrar lambda the app calls).
package com.google.firebase.remoteconfig;

public final class RemoteConfigRegistrar {
    public static Object a(Object qualifier, Object container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
