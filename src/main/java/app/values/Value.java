/*
 * Class with no fields or methods of its own.
 */
package app.values;

public class Value {
}
