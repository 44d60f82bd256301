/*
 * Shown float windows are kept in a static map by tag. remove dismisses one tag's task and does
 * nothing when the map is null or lacks the tag.
 */
package windows;

import java.util.HashMap;

import floatwindow.ShowTask;

/** The float windows shown, by tag. */
public final class AdConfig {
    public static HashMap<String, ShowTask> cache;

    public static void remove(String tag) {
        if (cache == null || !cache.containsKey(tag)) {
            return;
        }
        cache.remove(tag).dismiss();
    }
}
