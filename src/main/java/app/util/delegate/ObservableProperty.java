package app.util.delegate;

import reflect.PropertyRef;

import runtime.KotlinUtils;

/**
 * Base class for delegated properties that can be observed for value changes.
 */
public abstract class ObservableProperty implements PropertyDelegate {

    private Object value;

    public ObservableProperty(Object initialValue) {
        this.value = initialValue;
    }

    /**
     * Called before a value change occurs. Return true to allow the change.
     */
    public boolean beforeChange(PropertyRef property, Object oldValue, Object newValue) {
        KotlinUtils.checkParameterNotNull(property, "property");
        return true;
    }

    /**
     * Called after a value change has been made.
     */
    public abstract void afterChange(PropertyRef property, Object oldValue, Object newValue);

    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
        KotlinUtils.checkParameterNotNull(property, "property");
        return value;
    }

    @Override
    public void setValue(Object thisRef, PropertyRef property, Object value) {
        KotlinUtils.checkParameterNotNull(property, "property");
        Object oldValue = this.value;
        if (!beforeChange(property, oldValue, value)) {
            return;
        }
        this.value = value;
        afterChange(property, oldValue, value);
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + value + ")";
    }
}
