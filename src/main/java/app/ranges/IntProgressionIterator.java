/*
 * Int form of CharProgressionIterator: it yields primitive ints through nextInt with the same
 * empty check and the same stop at the final element.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

   public final int step;
   public final int finalElement;
   public boolean hasNext;
   public int next;
   public IntProgressionIterator(int first, int last, int step) {
      super();
      this.step = step;
      this.finalElement = last;
      boolean notEmpty = step > 0 ? first <= last : first >= last;
      this.hasNext = notEmpty;
      // For an empty progression next is set to last. For example, 5 to 3 with step 1 makes the
      // first nextInt see finalElement with hasNext false and throw.
      this.next = !notEmpty ? last : first;
   }

   @Override
   public boolean hasNext() {
      return this.hasNext;
   }

   @Override
   public int nextInt()  {
      int value = this.next;
      if (value == this.finalElement) {
         if (!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.next = this.step + value;
      }
      return value;
   }
}
