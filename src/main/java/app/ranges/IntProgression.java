/*
 * An iterable integer range from first toward last, moving by step.
 */
package app.ranges;

import java.util.Iterator;
import kotlin.internal.ProgressionUtilKt;

public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        // Last is snapped to the final value the step reaches: 1 to 10 by 3 keeps 10, while 1 to 9
        // by 3 stores 7.
        this.last = ProgressionUtilKt.getProgressionLastElement(first, last, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // Empty when first is already past last in the step's direction.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
