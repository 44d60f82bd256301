package host;

import delegate.FragmentDelegate;

/**
 * A fragment that hosts one permission or activity-result request.
 */
public interface ResultHost {
    void removeSelf();

    FragmentDelegate getDelegate();
}
