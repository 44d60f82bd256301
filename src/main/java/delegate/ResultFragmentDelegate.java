/*
 * Fragment delegate that uses FragmentDelegate's behavior unchanged.
 */
package delegate;

import host.ResultHost;

public final class ResultFragmentDelegate extends FragmentDelegate {
    public ResultFragmentDelegate(ResultHost host) {
        super(host);
    }
}
