/*
 * Fragment base that forwards activity-result, permission-result, resume and destroy callbacks to
 * the delegate subclasses return from getDelegate. Each forward runs after the framework's own
 * handling. removeSelf detaches the fragment.
 */
package app.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import host.ResultHost;

public abstract class BaseHelperFragment extends Fragment implements ResultHost {

    @Override
    public final void removeSelf() {
        FragmentManager fragmentManager = getFragmentManager();
        // A fragment that is not attached has no manager, so there is nothing to remove.
        if (fragmentManager == null) return;
        // commitAllowingStateLoss lets removal happen even after the host saved its state, at the
        // cost of the removal being lost if that state is restored.
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code reaches the delegate; resultCode and data are not passed on.
        getDelegate().handleActivityResult(requestCode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDelegate().handleDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As with activity results, only the request code is forwarded; permissions and grant
        // results stay here.
        getDelegate().handlePermissionsResult(requestCode);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getDelegate().handleResume();
    }
}
