package app.util.delegate;

import reflect.PropertyRef;

/**
 * A delegated property that can be read and written.
 */
public interface PropertyDelegate extends ReadOnlyPropertyDelegate {

    /**
     * Called when the property value is read.
     */
    Object getValue(Object thisRef, PropertyRef property);

    /**
     * Called when the property value is assigned.
     */
    void setValue(Object thisRef, PropertyRef property, Object value);
}
