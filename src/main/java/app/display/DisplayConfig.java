/*
 * Holds a name, an ad container, a context task and two callbacks.
 */
package app.display;

import app.ads.openad.AppCallback;
import app.lifecycle.EventCallback;
import app.rx.ObservableAdContainer;

public final class DisplayConfig {
    public String name;
    public ObservableAdContainer container;
    public Runnable contextTask;
    public AppCallback callback;
    public EventCallback eventCallback;
}
