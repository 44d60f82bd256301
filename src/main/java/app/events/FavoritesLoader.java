/*
 * Declares one method that takes an ObserverWrapper to load favorites into.
 */
package app.events;

import app.rx.observers.ObserverWrapper;

public interface FavoritesLoader {
    void loadFavorites(ObserverWrapper observerWrapper);
}
