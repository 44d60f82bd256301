/*
 * Holds the application and an AdSource component, and serves the limit, bid and fallback configs
 * from that component. getComponent returns the component when one is set, and otherwise ends by
 * throwing instead of returning. Every config getter and isReady therefore requires a component to
 * be set first.
 */
package app.ads9;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import app.location.TimeoutConfig;
import app.messaging.LongTimeoutConfig;
import location.ui.helpers.DefaultDialogConfig;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public abstract class BaseAdHelper implements AdComponentFactory {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean firstRun = new AtomicBoolean(true);
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public MyApplication application = null;
    public AdSource component2 = null;

    public final Context getAppContext() {
        Context ctx = application;
        return ctx != null ? ctx.getApplicationContext() : null;
    }

    public final AdSource getComponent() {
        if (component2 != null) return component2;
        byte[] name = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < name.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            name[i] = (byte) (name[i] ^ key[k]);
        }
        new String(name, StandardCharsets.UTF_8);
        throw null;
    }

    public final TimeoutConfig getAdConfig() {
        return getComponent().getLimit();
    }

    public final DefaultDialogConfig getTracker2() {
        return getComponent().getBid();
    }

    public final LongTimeoutConfig getLogger() {
        return getComponent().getFallback();
    }

    public final boolean isReady() {
        // Returns true only when the component lookup above completes without throwing.
        getComponent().getClass();
        return true;
    }

}
