/*
 * Exposes one ad's load, show and destroy controls, its response and its ad unit id.
 */
package app.ads9;

public interface AdHandle {

    void load();

    void show();

    void destroy();

    AdResponse getResponse();

    String getAdUnitId();
}
