/*
 * Reports a load outcome: either the loaded AdHandle or a TaskAdapter error.
 */
package app.ads9;

import ads.TaskAdapter;

public interface AdLoadCallback2 {
    void onLoaded(AdHandle ad);
    void onError(TaskAdapter result);
}
