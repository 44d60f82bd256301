/*
 * An untyped config and an int kind, both fixed at construction.
 */
package app.control;

public final class DisplayController {
    public final Object config;
    public final int kind;

    public DisplayController(Object config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
