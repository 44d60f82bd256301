/*
 * One method that produces an object from a given DependencyContainer.
 */
package app.components;

import app.container.DependencyContainer;

public interface InstanceFactory {
    Object registerComponents(DependencyContainer container);
}
