/*
 * Keeps every sent message in a queue in send order; service refers to the holder itself.
 */
package app.service;

import java.util.ArrayDeque;

public final class ServiceHolder {
    public final ServiceHolder service = this;
    public final ArrayDeque<ServiceMessage> sent = new ArrayDeque<>();

    public void send(ServiceMessage message) {
        sent.add(message);
    }
}
