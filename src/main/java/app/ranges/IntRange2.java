/*
 * A closed int range from first to last that is empty when first > last. All empty ranges are
 * equal and hash to -1.
 */
package app.ranges;

public final class IntRange2 extends IntProgression implements ClosedRange {

    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);

    public IntRange2(int first, int last, int step) {
        super(first, last, step);
    }

    /**
     * Compares the bounds only and ignores step; an empty range contains nothing, since no value
     * is both at least first and at most last.
     */
    public boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public boolean equals(Object other) {
        boolean isRange = other instanceof IntRange2;
        boolean result = false;
        if (isRange) {
            // Two empty ranges are equal whatever their bounds, so 1..0 equals 5..2; otherwise
            // first and last must match, and step is never compared.
            if (!this.isEmpty() || !((IntRange2)other).isEmpty()) {
                IntRange2 range = (IntRange2)other;
                if (this.first != range.first || this.last != range.last) {
                    return result;
                }
            }

            result = true;
        }

        return result;
    }

    @Override
    public Comparable getEndInclusive() {
        return this.last;
    }

    @Override
    public Comparable getStart() {
        return this.first;
    }

    @Override
    public int hashCode() {
        int hash;
        if (this.isEmpty()) {
            hash = -1;
        } else {
            int first = this.first;
            int last = this.last;
            // For example, 1..3 hashes to 1*31+3 = 34.
            hash = first * 31 + last;
        }

        return hash;
    }

    @Override
    public boolean isEmpty() {
        boolean empty;
        if (this.first > this.last) {
            empty = true;
        } else {
            empty = false;
        }
        return empty;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
