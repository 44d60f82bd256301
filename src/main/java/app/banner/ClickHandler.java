/*
 * Routes clicks from many views through one listener class. The kind given at construction picks
 * the branch, and target is cast to the type that branch expects, so a kind paired with the wrong
 * target throws ClassCastException on click. Most branches forward the click to a controller, an
 * activity, a dialog or an ad view. The last branch runs an action only when at least 600 ms have
 * passed since the last accepted click, using a time stored on the ActionDebouncer.
 */
package app.banner;

import android.os.SystemClock;
import android.view.View;

import com.applovin.impl.a1_2;
import com.applovin.impl.i1_2;
import com.applovin.impl.p1;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import location.changer.fake.gps.spoof.emulator.activity.GuideDialogActivity;

import app.click.ActionDebouncer;
import app.callbacks2.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BannerController controller = (BannerController) this.target;
                // Passes the controller's currentItem as it stands at click time, not as it was
                // when the listener was built.
                controller.onItemClicked(controller.currentItem);
                return;
            case 1:
                int dialogState = GuideDialogActivity.dialogState;
                ( (GuideDialogActivity) this.target ).finish();
                return;
            case 2:
                a1_2.h((a1_2) this.target, view);
                return;
            case 3:
                i1_2.a((i1_2) this.target, view);
                return;
            case 4:
                p1.i((p1) this.target, view);
                return;
            case 5:
                ((LoadingDialog) this.target).onBackPressed();
                return;
            case 6:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                return;
            // Every kind above 6 lands here.
            default:
                ActionDebouncer actionDebouncer = (ActionDebouncer) this.target;
                Intrinsics.checkNotNullParameter(actionDebouncer, "$actionDebouncer");
                Intrinsics.checkNotNull(view);
                long now = SystemClock.elapsedRealtime();
                // elapsedRealtime is monotonic, so changes to the wall clock don't affect the gap.
                // Example: with a click accepted at 1000 ms, a click at 1500 ms is ignored (500 ≤
                // 600) and a click at 1700 ms runs (700 > 600). lastClick changes only on accepted
                // clicks, so the gap is always measured from the last click that ran.
                if (now - actionDebouncer.lastClick > 600) {
                    actionDebouncer.lastClick = now;
                    actionDebouncer.action.invoke(view);
                }
                return;
        }
    }
}
