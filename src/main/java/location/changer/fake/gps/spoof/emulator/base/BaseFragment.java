/*
 * Base fragment that inflates getLayoutId, binds views with ButterKnife once the view exists, pads
 * the cl_title view by the system status bar height when the host activity asks for it, and then
 * creates a permission helper on that activity. Permission results, and activity results with code
 * 200, go to that helper the same way as in BaseActivity.
 */
package location.changer.fake.gps.spoof.emulator.base;

import helper.DeveloperHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import location.changer.fake.gps.spoof.emulator.R;

import app.location.LocationCallback;

public abstract class BaseFragment extends Fragment {

	public abstract int getLayoutId();


	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		Context context = getContext();
		return view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DeveloperHelper helper = this.permissionHelper;
		// Code 200 retries a pending request with the stored permissions and callback; other codes
		// cause no action.
		if (requestCode == 200) {
			if (helper.pending) {
				String[] permissions = (String[]) helper.permissions;
				LocationCallback callback = (LocationCallback) helper.callback;
				helper.retryRequest(permissions, callback);
			}
		} else {
			helper.getClass();
		}
	}

	public DeveloperHelper permissionHelper;

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		ButterKnife.bind(this, view);
		getChildFragmentManager();
		// The host activity must be a BaseActivity, or this cast throws.
		if (((BaseActivity) getActivity()).needsStatusBarPadding()) {
			View titleView = view.findViewById(R.id.cl_title);
			if (titleView != null) {
				Context context = getActivity();
				final int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
				// Reads the platform dimension directly, unlike BaseActivity, which uses the
				// cached StatusBarHelper height with its large-screen and fallback rules.
				int statusBarHeight = context.getResources().getDimensionPixelOffset(statusBarHeightId);
				titleView.setPadding(0, statusBarHeight, 0, 0);
			}
		}
		// Permission and activity results dereference this helper, so they need onViewCreated to
		// have run first.
		permissionHelper = new DeveloperHelper(getActivity());
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		permissionHelper.handleResult(requestCode, permissions);
	}

}
