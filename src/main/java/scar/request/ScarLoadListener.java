/*
 * Callback told, with no arguments, that an ad has loaded.
 */
package scar.request;

public interface ScarLoadListener {
    void onAdLoaded();
}
