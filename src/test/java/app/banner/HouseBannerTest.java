package app.banner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import java.util.Collections;

import app.billing.NativeAdWrapper;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.databinding.NativeAdMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseBannerTest {
    @Test
    public void houseCardFillsTheBannerSlotWithItsTexts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup slot = main.findViewById(R.id.ad);
        AdConfigHolder card = new AdConfigHolder();
        card.config.title = "Card";
        card.config.description = "Text";
        card.region = "https://play.google.com/store/apps/details?id=x.y";
        NativeAdWrapper wrapper = new NativeAdWrapper(NativeAdMainBinding.inflate(main.getLayoutInflater(), null, false), Collections.singletonList(card));
        new BannerController(slot, wrapper.cards, 1, wrapper, null);
        shadowOf(getMainLooper()).idle();
        assertSame(wrapper.getAdView(), slot.getChildAt(0));
        assertEquals("Card", wrapper.getTitleView().getText().toString());
        assertEquals("Text", wrapper.getDescriptionView().getText().toString());
    }
}
