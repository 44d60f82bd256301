/*
 * Static helper that passes a message and its reply callback to the channel's send.
 */
package messaging;

import channel.Channel;
import reply.ReplyCallback;

public final class ChannelMessages {
    public static void send(Channel channel, String message, ReplyCallback callback) {
        channel.send(message, callback);
    }
}
