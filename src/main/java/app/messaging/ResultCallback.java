/*
 * Ad event listener that also receives a ResultData once a result is ready.
 */
package app.messaging;

import app.ads9.AdEventListener;

public interface ResultCallback extends AdEventListener {
    void onResultReady(ResultData resultData);
}
