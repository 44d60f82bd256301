/*
 * Serves two unrelated roles, chosen by constructor. Built with a view binding and a card list, it
 * exposes the root view and the title, description, icon and download-button views of a native ad
 * layout. Built with a kind, an id and a payload, it acts as Glide's data callback for a
 * SourceGenerator: id must be the generator and payload its LoadData. In that form the binding is
 * null, so the view getters must not be called.
 */
package app.billing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.HashMap;
import java.util.List;

import app.imageload.SourceGenerator;
import location.changer.fake.gps.spoof.emulator.R;

public final class NativeAdWrapper implements DataFetcher.DataCallback {
    public final ViewBinding binding;
    public final List cards;
    public final HashMap signals = new HashMap();
    public String errorMessage = null;

    public final Object id;
    public final Object payload;

    public NativeAdWrapper(ViewBinding binding, List cards) {
        this.binding = binding;
        this.cards = cards;
        this.id = null;
        this.payload = null;
    }

    public NativeAdWrapper(int kind, Object id, Object payload) {
        this.binding = null;
        this.cards = null;
        this.id = id;
        this.payload = payload;
    }

    @Override
    public void onDataReady(Object data) {
        SourceGenerator g = (SourceGenerator) id;
        ModelLoader.LoadData l = (ModelLoader.LoadData) payload;
        // Results from a load that the generator has since replaced are ignored, so a stale fetch
        // cannot complete the current one.
        if (g.loadData != l) return;
        // Non-null data from a cacheable source is stashed and the job rescheduled instead of
        // being delivered here; otherwise the data, possibly null, goes straight to onFetchReady
        // with the generator's current key.
        if (data != null && g.helper.priorityStrategy.isDataCacheable(l.fetcher.getDataSource())) {
            g.pendingData = data;
            g.callback.reschedule();
        } else {
            g.callback.onFetchReady(l.sourceKey, data, l.fetcher, l.fetcher.getDataSource(), g.currentKey);
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        SourceGenerator g = (SourceGenerator) id;
        ModelLoader.LoadData l = (ModelLoader.LoadData) payload;
        // Failures are reported only for the generator's current load, matching the check in
        // onDataReady.
        if (g.loadData == l) g.callback.onFetchFailed(g.currentKey, e, l.fetcher, l.fetcher.getDataSource());
    }

    public View getAdView() {
        return binding.getRoot();
    }

    public TextView getTitleView() {
        return binding.getRoot().findViewById(R.id.tv_name);
    }

    public TextView getDescriptionView() {
        return binding.getRoot().findViewById(R.id.tv_description);
    }

    public ImageView getIconView() {
        return binding.getRoot().findViewById(R.id.iv_icon);
    }

    public Button getActionButton() {
        return binding.getRoot().findViewById(R.id.bt_download);
    }
}
