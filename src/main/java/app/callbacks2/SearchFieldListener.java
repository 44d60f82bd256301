package app.callbacks2;

import android.content.Context;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.databinding.ActivitySearchAddressBinding;

/** The search screen's address field, focused with the keyboard up when the screen opens. */
public final class SearchFieldListener {
    public final SearchAddressActivity activity;
    public final ActivitySearchAddressBinding binding;

    public SearchFieldListener(SearchAddressActivity activity) {
        this.activity = activity;
        this.binding = ActivitySearchAddressBinding.bind(activity.getWindow().getDecorView());
    }

    public Context getContext() {
        return activity;
    }
}
