/*
 * Ad lifecycle contract: resume, pause and destroy, each given the hosting view group.
 */
package lifecycle;

import android.view.ViewGroup;

public interface AdLifecycle {
    void resume(ViewGroup viewGroup);

    void pause(ViewGroup viewGroup);

    void destroy(ViewGroup viewGroup);
}
