package scarads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import scar.common.AdBridge;
import scar.metadata.AdFormatRequest;

/** One SCAR ad: its request metadata, the loaded GMA ad, its listeners and the error bridge. */
public abstract class BaseAdLoader {
    public final Context context;
    public final AdFormatRequest metadata;
    public final Object session;
    public final AdBridge errorHandler;
    public final int kind;
    public Object ad;
    public ListenerBase listenerBase;

    public BaseAdLoader(Context context, AdFormatRequest metadata, Object session, AdBridge errorHandler, int kind) {
        this.context = context;
        this.metadata = metadata;
        this.session = session;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    public abstract void loadAd(AdRequest request);
}
