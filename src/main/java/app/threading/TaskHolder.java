/*
 * Mutable holder of a strict flag and an untyped owner.
 */
package app.threading;

public final class TaskHolder {
    public boolean strict;
    public Object owner;
}
