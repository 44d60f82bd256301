/*
 * A single untyped holder field with no behavior of its own.
 */
package app.content;

public final class ContentSource {
    public Object holder;
}
