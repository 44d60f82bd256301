/*
 * Abstract subclass of CoreHolder that adds no members of its own.
 */
package app.util2;

public abstract class BaseHolder extends CoreHolder {
}
