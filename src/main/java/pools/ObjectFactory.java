/*
 * Supplies a new object on each call to create.
 */
package pools;

public interface ObjectFactory {
    Object create();
}
