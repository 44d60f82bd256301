/*
 * get returns content. The other three fields are plain public slots.
 */
package app.containers;

public final class AdContainerHolder {
    public Object dispatcher;
    public Object services;
    public Object adUnitId;
    public Object content;

    public Object get() {
        return content;
    }
}
