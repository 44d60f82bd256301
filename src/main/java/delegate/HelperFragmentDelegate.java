/*
 * Fragment delegate that adds nothing to FragmentDelegate's behavior.
 */
package delegate;

import host.ResultHost;

public final class HelperFragmentDelegate extends FragmentDelegate {
    public HelperFragmentDelegate(ResultHost host) {
        super(host);
    }
}
