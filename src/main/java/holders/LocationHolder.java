/*
 * Holds one receiver reference of any type.
 */
package holders;

public final class LocationHolder {
    public Object receiver;
}
