/*
 * A range with a comparable start and an inclusive end bound.
 */
package app.ranges;

public interface ClosedRange {
   Comparable getEndInclusive();

   Comparable getStart();
}
