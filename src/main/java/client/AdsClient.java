/*
 * Takes an ad load result with a success flag and a message; handleResult forwards all three to
 * onResult.
 */
package client;

import results.AdLoadResult;

public interface AdsClient {
    void onResult(AdLoadResult result, boolean success, String message);

    static void handleResult(AdsClient client, AdLoadResult result, boolean success, String message) {
        client.onResult(result, success, message);
    }
}
