/*
 * Empty final class with no fields or methods.
 */
package app.adholders;

public final class AdHolder {
}
