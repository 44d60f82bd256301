package zzdebug;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import androidx.test.core.app.ApplicationProvider;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbgAdsB2Test {
    @Test
    public void dbg() {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("from back", true);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        ViewGroup ad = m.findViewById(R.id.ad);
        System.out.println("DBG vis=" + m.adContainer.getVisibility() + " kids=" + ad.getChildCount());
        for (int k = 0; k < ad.getChildCount(); k++) System.out.println("DBG kid " + ad.getChildAt(k));
    }
}
