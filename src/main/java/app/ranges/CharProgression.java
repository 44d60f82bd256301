package app.ranges;

import java.util.Iterator;

import app.util2.CacheResource;
import markers.CollectionMarker;

public abstract class CharProgression implements Iterable, CollectionMarker {

    public final char first;
    public final char last;
    public final int step;
    public CharProgression(char start, char endInclusive) {
        super();
        this.first = (char)start;
        this.last = (char)CacheResource.lastElement(start, endInclusive, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
