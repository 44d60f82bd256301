/*
 * Runs once a search reply arrives. If the search screen is still attached and its loading dialog
 * is showing, the dialog is dismissed. requester.listener must be set before this runs.
 */
package http;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;

/** An HTTP search answered: the search screen stops waiting. */
public final class ResponseRunnable implements Runnable {
    public final HttpRequester requester;
    public final String body;

    public ResponseRunnable(HttpRequester requester, String body) {
        this.requester = requester;
        this.body = body;
    }

    @Override
    public void run() {
        SearchAddressActivity activity = requester.listener.activity;
        if (activity != null && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
