/*
 * Plain holder of a single key object with no behavior.
 */
package app.activity.key;

public class ServicePackModel {
    public Object key;
}
