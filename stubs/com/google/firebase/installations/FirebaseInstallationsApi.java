// Stand-in for Firebase Installations (FirebaseInstallationsApi): no installation id here.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
