package app.billing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.R;

public final class NativeAdWrapper {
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
