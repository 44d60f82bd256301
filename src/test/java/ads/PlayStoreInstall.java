package ads;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/** The app as installed from Play, so its start picks the Google Mobile Ads set-up. */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class PlayStoreInstall extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected String getInstallerPackageName(String packageName) {
        return "com.android.vending";
    }
}
