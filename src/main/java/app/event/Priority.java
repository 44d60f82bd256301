/*
 * Priority levels for events; Event in this package uses DEFAULT only.
 */
package app.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
