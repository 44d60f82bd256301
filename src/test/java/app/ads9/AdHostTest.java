/*
 * Checks that, once the application is up, the shared empty ad host delegates to the AdsController
 * singleton and exposes a component and a network.
 */
package app.ads9;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import app.ads7.AdsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHostTest {
    @Test
    public void startWithoutInstallerJoinsUnityToTheHost() {
        // The result is unused; the call only makes sure the application exists before the static
        // host is read.
        ApplicationProvider.getApplicationContext();
        assertSame(AdsController.INSTANCE, DelegatingAdHost.EMPTY.delegate);
        assertNotNull(DelegatingAdHost.EMPTY.getComponent());
        assertNotNull(DelegatingAdHost.EMPTY.getNetwork());
    }
}
