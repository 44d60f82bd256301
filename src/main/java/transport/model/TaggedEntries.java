/*
 * Mutable holder of a child list, a title and a label; all start null.
 */
package transport.model;

import java.util.ArrayList;

public final class TaggedEntries {
    public ArrayList children;
    public String title;
    public String label;

    public TaggedEntries() {
    }
}
