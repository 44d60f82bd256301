/*
 * Helper fragment whose lifecycle callbacks go to a HelperFragmentDelegate built with this
 * fragment at construction.
 */
package app.fragment;

import delegate.FragmentDelegate;
import delegate.HelperFragmentDelegate;

public final class HelperFragment extends BaseHelperFragment {
    public final HelperFragmentDelegate delegate = new HelperFragmentDelegate(this);

    @Override
    public final FragmentDelegate getDelegate() {
        return this.delegate;
    }
}
