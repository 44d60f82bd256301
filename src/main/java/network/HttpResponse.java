/*
 * Wraps an HttpURLConnection so it can be passed around as a single response object.
 */
package network;

import java.net.HttpURLConnection;

public final class HttpResponse {
    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }
}
