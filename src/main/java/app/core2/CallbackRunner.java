/*
 * Runnable that runs one of several fixed actions, chosen by taskId, on the object passed as
 * target. Task 0 is the application's delayed check: when no activity is resumed at run time, it
 * sets pauseEnabled, null-checks each pending task's target and config, and sets appState to 3.
 * The next resume that raises resumedCount to 1 then consumes pauseEnabled. Tasks 1 to 13 pass the
 * target, cast to the type each expects, to a static method of the IronSource SDK, and every other
 * id goes to Unity Ads.
 */
package app.core2;

import android.view.View;

import com.ironsource.en;
import com.ironsource.gi;
import com.ironsource.ls;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.ou;
import com.ironsource.p1;
import com.ironsource.pd;
import com.ironsource.qr;
import com.ironsource.ru;
import com.ironsource.sr;
import com.ironsource.uj;
import com.ironsource.w6_2;
import com.ironsource.xr;
import com.ironsource.yr;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.ads7.AdsController;
import app.ads7.AdsInitializer;
import app.ui.AppTaskCallbacks;
import app.ui.AppOpenAdManager;
import ads.appopen.AppOpenManager;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run(). Note that the constructor takes the target first and the id
     * second.
     */
    public final int taskId;
    /**
     * Must be of the type that the chosen branch casts to, or run() throws ClassCastException.
     */
    public final Object target;

    public CallbackRunner(Object o, int i) {
        this.taskId = i;
        this.target = o;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.taskId) {
            case 0:
                {
                    MyApplication application = (MyApplication) obj;
                    // No activity came back to the foreground within the delay
                    if (application.resumedCount == 0) {
                        // Set here and cleared by the next resume that raises resumedCount to 1,
                        // which then runs the return handling instead of only removing this check.
                        application.pauseEnabled = true;
                        byte[] bs = {};
                        byte[] bs1 = {};
                        int i = 0;
                        int i1 = 0;
                        while (i < bs.length) {
                            if (i1 >= 8) {
                                i1 = 0;
                            }
                            bs[i] ^= bs1[i1];
                            i++;
                            i1++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(bs, charset);
                        for (AppTaskCallbacks observer : (ArrayList<AppTaskCallbacks>) application.pendingTasks) {
                            if (observer != null) {
                                switch (observer.type) {
                                    case 0:
                                        {
                                            ((AppOpenAdManager) observer.target).getClass();
                                            AdsController.INSTANCE.getAdsState().getClass();
                                            continue;
                                        }
                                    case 1:
                                        {
                                            ((AppOpenManager) observer.target).getClass();
                                            AdsInitializer.INSTANCE.getConsentConfig().getClass();
                                            continue;
                                        }
                                    default:
                                        continue;
                                }
                            }
                        }
                        MyApplication.appState = 3;
                    }
                    // Both application hooks run on every execution of task 0, whether or not the
                    // count was zero, with onEnterForeground first.
                    application.onEnterForeground();
                    application.onEnterBackground();
                    return;
                }
            case 1:
                en.Q((en) obj);
                return;
            case 2:
                ou.b((ou) this.target);
                return;
            case 3:
                p1.f((p1) this.target);
                return;
            case 4:
                pd.i((pd) this.target);
                return;
            case 5:
                ru.f((ru) this.target);
                return;
            case 6:
                ru.b((gi) this.target);
                return;
            case 7:
                ru.b.b((ru.b) this.target);
                return;
            case 8:
                uj.b((InitListener) this.target);
                return;
            case 9:
                w6_2.a.c((View) this.target);
                return;
            case 10:
                xr.c((sr) this.target);
                return;
            case 11:
                yr.f((ls) this.target);
                return;
            case 12:
                yr.k((IronSourceError) this.target);
                return;
            case 13:
                yr.h((qr) this.target);
                return;
            // Any id outside 0 to 13, including negative ones, reaches this Unity Ads call, so a
            // wrong id only shows up as a cast failure.
            default:
                UnityAdsImplementation.b((IUnityAdsTokenListener) this.target);
                return;
        }
    }
}
