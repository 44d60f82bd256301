/*
 * Immutable pairing of an int position with a value, with equality, hashing and text form all
 * based on both fields.
 */
package app.util2;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int i, T t) {
        this.index = i;
        this.value = t;
    }

    /**
     * Equal when the other object is an IndexedValue with the same index and an equal value; two
     * null values count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        if (this.index != indexedValue.index) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, indexedValue.value);
    }

    /**
     * Combines index times 31 with the value's hash, for example index 2 with a null value gives
     * 62.
     */
    public final int hashCode() {
        int i = this.index * 31;
        T t = this.value;
        return i + (t == null ? 0 : t.hashCode());
    }

    /**
     * For example index 1 with value "a" prints IndexedValue(index=1, value=a).
     */
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
