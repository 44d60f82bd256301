/*
 * Plain holder for one loaded item: text fields, flags, a timestamp, dimensions and nested items,
 * all public and set directly by callers. toString joins the text and state fields with labels
 * from AdLog.decode.
 */
package app.banner;

import java.util.ArrayList;

import codec.AdLog;

public final class SessionInfo {
    public boolean active;
    public long lastModified;
    public String title;
    public String url;
    public String message;
    public boolean hidden;
    public ArrayList items;
    public String sourceName;
    public boolean expired;
    public int height;
    public int width;

    @Override
    public final String toString() {
        // title, url, active and message are each followed by a closing single quote. The item
        // list comes last, before the closing brace.
        return AdLog.decode(new byte[0], new byte[0]) + this.title + "'" + AdLog.decode(new byte[0], new byte[0]) + this.url + "'" + AdLog.decode(new byte[0], new byte[0]) + this.active + "'" + AdLog.decode(new byte[0], new byte[0]) + this.message + "'" + AdLog.decode(new byte[0], new byte[0]) + this.lastModified + AdLog.decode(new byte[0], new byte[0]) + this.items + '}';
    }
}
