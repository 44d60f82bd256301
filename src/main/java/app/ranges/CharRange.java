package app.ranges;

import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression implements ClosedRange {

   static {
      new CharRange('\u0001', '\u0000');
   }

   public CharRange(char a, char b) {
      super(a, b);
   }

   public boolean contains(char value) {
      char first = this.first;
      if (Intrinsics.compare(first, value) <= 0) {
         char last = this.last;
         if (Intrinsics.compare(value, last) <= 0) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof CharRange) {
         char first = this.first;
         char last = this.last;
         if (Intrinsics.compare(first, last) > 0) {
            CharProgression range = (CharRange) other;
            if (Intrinsics.compare(range.first, range.last) > 0) {
               return true;
            }
         }

         CharProgression range = (CharRange) other;
         return first == range.first && last == range.last;
      }

      return false;
   }

   @Override
   public Comparable getEndInclusive() {
      return Character.valueOf(this.last);
   }

   @Override
   public Comparable getStart() {
      return Character.valueOf(this.first);
   }

   @Override
   public int hashCode() {
      char first = this.first;
      char last = this.last;
      int hash;
      if (Intrinsics.compare(first, last) > 0) {
         hash = -1;
      } else {
         hash = first * 31 + last;
      }

      return hash;
   }

   @Override
   public String toString() {
      return this.first + ".." + this.last;
   }
}
