/*
 * Helper fragment whose lifecycle callbacks go to a ResultFragmentDelegate built with this
 * fragment at construction.
 */
package app.fragment;

import delegate.FragmentDelegate;
import delegate.ResultFragmentDelegate;

public final class ResultFragment extends BaseHelperFragment {
    public final ResultFragmentDelegate delegate = new ResultFragmentDelegate(this);

    @Override
    public final FragmentDelegate getDelegate() {
        return this.delegate;
    }
}
