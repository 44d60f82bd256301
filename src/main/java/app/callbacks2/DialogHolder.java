/*
 * Immutable holder of one MapStyleDialog reference.
 */
package app.callbacks2;

public final class DialogHolder {
    public final MapStyleDialog dialog;

    public DialogHolder(MapStyleDialog dialog) {
        this.dialog = dialog;
    }
}
