/*
 * Empty abstract layer over PendingAdRequest that concrete timeout configurations extend.
 */
package app.messaging;

import app.ads9.PendingAdRequest;

public abstract class AbstractTimeoutConfig extends PendingAdRequest {
}
