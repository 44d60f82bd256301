/*
 * Mutable settings for an update prompt. They cover switches, a count limit, version fields,
 * texts, images, the target package and link, plus lists of prompt items and per-language notices.
 */
package app.update;

import java.util.ArrayList;

public final class UpdateConfig {
    public boolean enabled;
    public boolean forced;
    public boolean visible;
    public boolean autoShow;
    public boolean base64;
    public int maxCount;
    public int versionCode;
    public String versionKey = "";
    public String title;
    public String message;
    public String buttonText;
    public String iconUrl;
    public String imageUrl;
    public String packageName;
    public String linkUrl;
    public ArrayList<PromptItem> prompts;
    public ArrayList<LocalizedNotice> notices;
}
