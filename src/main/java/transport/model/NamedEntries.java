/*
 * Mutable holder of an item list, a value and a name; all start null.
 */
package transport.model;

import java.util.ArrayList;

public final class NamedEntries {
    public ArrayList items;
    public String value;
    public String name;

    public NamedEntries() {
    }
}
