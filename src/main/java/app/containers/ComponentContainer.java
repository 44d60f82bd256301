/*
 * Lookup by class for one instance, a Set, or a Provider, or by qualifier.
 */
package app.containers;

import app.inject.Provider;
import java.util.Set;

public interface ComponentContainer {
    Object get(Class type);

    Set setOf(Class type);

    Provider getProvider(Class type);

    Object getQualified(Object qualifier);
}
