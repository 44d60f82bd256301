/*
 * Holds the views of the joystick screen layout, found once by ID under the root given to bind;
 * getRoot returns that same root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

public final class ActivityJoystickBinding implements ViewBinding {
    public final View rootView;
    public final TextView btnStart;
    public final View savedListView;
    public final TextView savedCountView;
    public final TextView tvAddress;
    public final TextView tvLatLng;
    public final View ivBack;
    public final View ivSearch;
    public final View ivHistory;
    public final View ivFavorite;
    public final View ivMapStyle;
    public final View ivMyLocation;

    /**
     * Private, so bind is the only way in. It keeps null for any ID that is not found under root.
     */
    private ActivityJoystickBinding(View root) {
        rootView = root;
        // btnStart, savedCountView, tvAddress and tvLatLng are assigned to TextView fields, so
        // those IDs must name TextViews or a ClassCastException follows.
        btnStart = root.findViewById(R.id.btn_start);
        savedListView = root.findViewById(R.id.saved_list_view);
        savedCountView = root.findViewById(R.id.saved_count_view);
        tvAddress = root.findViewById(R.id.tv_address);
        tvLatLng = root.findViewById(R.id.tv_lat_lng);
        ivBack = root.findViewById(R.id.iv_back);
        ivSearch = root.findViewById(R.id.iv_search);
        ivHistory = root.findViewById(R.id.iv_history);
        ivFavorite = root.findViewById(R.id.iv_favorite);
        ivMapStyle = root.findViewById(R.id.iv_map_style);
        ivMyLocation = root.findViewById(R.id.iv_my_location);
    }

    /**
     * Binds a view that is already inflated; nothing is inflated here.
     */
    public static ActivityJoystickBinding bind(View root) {
        return new ActivityJoystickBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
