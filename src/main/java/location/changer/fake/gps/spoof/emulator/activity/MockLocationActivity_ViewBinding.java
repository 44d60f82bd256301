/*
 * Binds the views of MockLocationActivity by resource ID. The constructor looks up twelve required
 * views and stores them in the activity's fields. It then gives each of eight views a debounced
 * click listener that forwards to the activity's onViewClicked. clickViews keeps those eight views
 * so that unbind can later detach their listeners. Five of the clickable IDs are also field views,
 * so those views are looked up twice.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import location.changer.fake.gps.spoof.emulator.R;

public class MockLocationActivity_ViewBinding implements Unbinder {
    /**
     * The eight click targets, in the same order as ids in the constructor; unbind walks this
     * array to detach their listeners.
     */
    public final View[] clickViews;

    /**
     * Must run on the UI thread after the activity's layout is inside source. A missing ID makes
     * the ButterKnife lookup throw, with the quoted field or method name in its message. Fields
     * assigned before the failing lookup stay set, and later ones are not assigned.
     */
    @UiThread
    public MockLocationActivity_ViewBinding(final MockLocationActivity target, View source) {
        target.ivJoystick = Utils.findRequiredViewAsType(source, R.id.iv_joystick, "field 'ivJoystick'", ImageView.class);
        target.mIvFavorites = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'mIvFavorites'", ImageView.class);
        target.mBtnStartOrEnd = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mBtnStartOrEnd'", TextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        target.clLastMock = Utils.findRequiredViewAsType(source, R.id.cl_last_mock, "field 'clLastMock'", ConstraintLayout.class);
        target.clGrantBattery = Utils.findRequiredViewAsType(source, R.id.cl_grant_battery, "field 'clGrantBattery'", ConstraintLayout.class);
        target.mTvLatLng = Utils.findRequiredViewAsType(source, R.id.tv_lat_lng, "field 'mTvLatLng'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mIvMockLocationMask = Utils.findRequiredViewAsType(source, R.id.iv_mock_location_mask, "field 'mIvMockLocationMask'", ImageView.class);
        target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        // bgInfo is kept as a plain View, so no type cast is checked for it.
        target.bgInfo = Utils.findRequiredView(source, R.id.bg_info, "field 'bgInfo'");
        int[] ids = {R.id.iv_map_style, R.id.iv_search, R.id.iv_joystick, R.id.iv_back, R.id.iv_save, R.id.iv_my_location, R.id.tv_start, R.id.cl_grant_battery};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i] = view;
            // The debouncing listener drops taps that arrive before it re-enables itself on a
            // later main-thread message, so a quick double tap runs onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the listeners are cleared; the view fields set on the activity keep their
        // references.
        for (View view : clickViews) view.setOnClickListener(null);
    }
}
