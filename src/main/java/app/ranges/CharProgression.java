/*
 * Base for a char sequence running from a start to an inclusive end with step 1; iteration is
 * handed to CharProgressionIterator.
 */
package app.ranges;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CharProgression implements Iterable, KMappedMarker {

    public final char first;
    public final char last;
    public final int step;
    public CharProgression(char start, char endInclusive) {
        super();
        this.first = start;
        // With step 1 the helper returns endInclusive itself, so 'a' to 'e' gives last 'e'.
        this.last = (char)ProgressionUtilKt.getProgressionLastElement(start, endInclusive, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
