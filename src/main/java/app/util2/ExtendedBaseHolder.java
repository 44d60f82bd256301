/*
 * Abstract subclass of BaseHolder that adds no members of its own.
 */
package app.util2;

public abstract class ExtendedBaseHolder extends BaseHolder {
}
