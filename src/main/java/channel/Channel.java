/*
 * Sends a text message, passing a callback for the reply.
 */
package channel;

import reply.ReplyCallback;

public interface Channel {
    void send(String message, ReplyCallback callback);
}
