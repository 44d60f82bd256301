package app.util.delegate;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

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
    public boolean beforeChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    /**
     * Called after a value change has been made.
     */
    public abstract void afterChange(KProperty property, Object oldValue, Object newValue);

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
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
