/*
 * Mutable holder of an entries list and a flag, starting null and false.
 */
package transport.model;

import java.util.ArrayList;

public final class ToggleList {
    public ArrayList entries;
    public boolean enabled;

    public ToggleList() {
    }
}
