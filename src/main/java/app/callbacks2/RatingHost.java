/*
 * Methodless type for the rating dialog's host, which the listeners cast before use.
 */
package app.callbacks2;

public interface RatingHost {
}
