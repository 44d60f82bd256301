/*
 * Builds one object from the ComponentContainer passed to create.
 */
package app.components;

import app.containers.ComponentContainer;

public interface Factory {
    Object create(ComponentContainer container);
}
