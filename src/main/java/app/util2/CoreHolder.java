/*
 * Abstract base class with no members of its own.
 */
package app.util2;

public abstract class CoreHolder {
}
