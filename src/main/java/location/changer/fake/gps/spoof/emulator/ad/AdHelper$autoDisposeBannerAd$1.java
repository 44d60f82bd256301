/*
 * Keeps a banner ad in step with an activity's lifecycle. As a lifecycle observer it passes
 * resume, pause and destroy events to the shared AdManager for the banner container. A VIP check
 * runs before any event is handled, and for VIP users every event destroys the banner instead.
 */
package location.changer.fake.gps.spoof.emulator.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.util.LifecycleObserverAdapter;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import app.ads8.AdManager;

import app.glide.Scheduler;

public final class AdHelper$autoDisposeBannerAd$1 implements LifecycleEventObserver {
  /**
   * Holder whose banner field, when non-null, supplies the view that is adjusted on resume.
   */
  public final LifecycleObserverAdapter $adContainer;
  public final ComponentActivity $activity;
  public final ViewGroup $bannerContainer;

  public AdHelper$autoDisposeBannerAd$1(final ComponentActivity $activity, final ViewGroup $bannerContainer,
      final LifecycleObserverAdapter $adContainer) {
    this.$activity = $activity;
    this.$bannerContainer = $bannerContainer;
    this.$adContainer = $adContainer;
  }

  @Override
  public final void onStateChanged(@NonNull final LifecycleOwner source, @NonNull
      final Lifecycle.Event event) {
    // VIP users get no banner: release it right away
    if (Scheduler.isVip($activity)) {
      AdManager.getInstance().destroy($bannerContainer);
      return;
    }
    switch (event) {
      case ON_RESUME:
        MyApplication app = MyApplication.instance;
        // With no banner the view is null, so the instanceof test below fails and the animator
        // step is skipped.
        View attachedView = $adContainer.banner == null ? null : $adContainer.banner.getAttachedView();
        if (attachedView instanceof View) {
          attachedView.setStateListAnimator(null);
        }

        // Runs on every resume, whether or not a banner view was found above.
        AdManager.getInstance().resume($bannerContainer);
        break;
      case ON_PAUSE:
        AdManager.getInstance().pause($bannerContainer);
        break;
      case ON_DESTROY:
        // Destroy is the final call for this container; pause and resume only follow it if the
        // lifecycle starts over.
        AdManager.getInstance().destroy($bannerContainer);
        break;
      default:
        break;
    }

  }
}
