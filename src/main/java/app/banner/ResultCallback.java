/*
 * Receives the outcome of an item load: onEmpty when the parsed list is empty, onResults with the
 * list otherwise.
 */
package app.banner;

import java.util.ArrayList;

public interface ResultCallback {
    void onEmpty();

    void onResults(ArrayList lista);
}
