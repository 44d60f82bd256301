/*
 * Empty interface that declares no methods for implementers to supply.
 */
package app.components;

public interface ComponentRegistrar {
}
