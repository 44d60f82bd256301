/*
 * Data holder for one language's notice texts.
 */
package app.update;

public final class LocalizedNotice {
    public String language;
    public String title;
    public String description;
    public String buttonText;
    public String footer;
}
