/*
 * Data holder for one promoted item: texts, icon, package and link.
 */
package app.update;

public final class PromptItem {
    public String title;
    public String description;
    public String iconUrl;
    public String packageName;
    public String linkUrl;
}
