package app.util.delegate;

import kotlin.reflect.KProperty;

/**
 * A delegated property that can be read and written.
 */
public interface PropertyDelegate extends kotlin.properties.ReadOnlyProperty {

    /**
     * Called when the property value is read.
     */
    Object getValue(Object thisRef, KProperty property);

    /**
     * Called when the property value is assigned.
     */
    void setValue(Object thisRef, KProperty property, Object value);
}
