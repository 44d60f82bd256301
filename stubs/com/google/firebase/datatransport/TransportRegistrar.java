// Stand-in for Firebase datatransport (component registrar lambda the app calls).
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    public static Object a(Object container) {
        return new TransportRegistrar();
    }
}
