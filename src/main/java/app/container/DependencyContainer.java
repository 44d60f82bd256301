/*
 * Returns a Set of entries for the given Class through allOf.
 */
package app.container;

import java.util.Set;

public interface DependencyContainer {
    Set allOf(Class type);
}
