/*
 * Abstract base for Unity banner listeners; it adds nothing to BannerView.IListener.
 */
package ads.unity.banner;

import com.unity3d.services.banners.BannerView;

public abstract class BannerListenerBase implements BannerView.IListener {
}
