/*
 * Checks that a callback registered right after the remote config fetch starts runs once, with
 * success, after the main looper drains.
 */
package app.core2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {
    @Test
    public void fetchRunsWhatWaitsForIt() {
        List<String> calls = new ArrayList<>();
        TaskCallback waiting = new TaskCallback() {
            @Override public void onSuccess() { calls.add("success"); }
            @Override public void onFailure() { calls.add("failure"); }
        };
        RemoteConfigLoader.fetchRemoteConfig();
        // Whether the callback is run at once or queued until the fetch ends, the asserts below
        // require exactly one success call and an empty pending list. A callback run twice, or one
        // left queued, fails the test.
        RemoteConfigLoader.runOrQueue(waiting);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, RemoteConfigLoader.readyState);
        assertEquals(1, calls.size());
        assertEquals("success", calls.get(0));
        assertEquals(0, RemoteConfigLoader.pendingCallbacks.size());
    }
}
