/*
 * Holds a raw request list, a fixed maxSize of 2 and a timeout of 30 * 1000 = 30,000 ms.
 */
package app.ads9;

public abstract class TimedAdRequest extends UrlFilter {
    public final int maxSize = 2;
    public long timeoutMillis = 30 * 1000L;
    public final java.util.ArrayList requests = new java.util.ArrayList();
}
