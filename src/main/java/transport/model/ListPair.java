/*
 * Holds two separate lists, each created empty and never reassigned.
 */
package transport.model;

import java.util.ArrayList;

public final class ListPair {
    public final ArrayList first = new ArrayList();
    public final ArrayList second = new ArrayList();

    public ListPair() {
    }
}
