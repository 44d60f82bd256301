/*
 * Single shared instance with no state and no methods.
 */
package app.ads8;

public final class AdFactory {
    public static final AdFactory INSTANCE = new AdFactory();
}
