package delegate;

import host.ResultHost;

/**
 * What a request fragment does with its callbacks: once the result is in, the fragment goes.
 */
public abstract class FragmentDelegate {
    public final ResultHost host;

    protected FragmentDelegate(ResultHost host) {
        this.host = host;
    }

    public void handleActivityResult(int requestCode) {
        host.removeSelf();
    }

    public void handlePermissionsResult(int requestCode) {
        host.removeSelf();
    }

    public void handleResume() {
    }

    public void handleDestroy() {
    }
}
