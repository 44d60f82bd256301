/*
 * Walks chars from first to last by step. It keeps the next value as an int plus a hasNext flag,
 * and a range that is empty for the step's direction starts with hasNext false.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharProgressionIterator implements Iterator, KMappedMarker {

    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public CharProgressionIterator(char first, char last, int step) {
        super();
        this.step = step;
        this.finalElement = last;
        boolean notEmpty;
        // Example: first 'c', last 'a' and step 1 give order > 0, so notEmpty is false and next
        // starts at 'a'; the first next() then throws.
        int order = Intrinsics.compare(first, last);
        if (step > 0) {
            notEmpty = order <= 0;
        } else {
            notEmpty = order >= 0;
        }

        this.hasNext = notEmpty;
        int start;
        if (!notEmpty) {
            start = last;
        } else {
            start = first;
        }

        this.next = start;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        int value = this.next;
        // Reaching finalElement ends iteration by clearing hasNext instead of stepping. For 'a' to
        // 'c' the calls return 'a', 'b' and 'c', and a fourth call throws NoSuchElementException.
        // This stop test relies on the steps landing exactly on finalElement.
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }

            hasNext = false;
        } else {
            next = step + value;
        }
        return (char)value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
