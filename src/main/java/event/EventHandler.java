/*
 * Function-style interface that maps one object value to another.
 */
package event;

public interface EventHandler {
    Object apply(Object value);
}
