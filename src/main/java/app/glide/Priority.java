/*
 * Four ordered levels: ordinal 0 is IMMEDIATE and 3 is LOW, and compareTo follows that order.
 */
package app.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;
}
