// Stand-in for Firebase A/B Testing (component registrar lambda the app calls).
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    public static Object a(Object container) {
        return new AbtRegistrar();
    }
}
