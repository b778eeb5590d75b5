/*
 * Iterator over a ValueList's keys (kind 0), its values (kind 1), or a ValueArray's items (any
 * other kind). remove() deletes the element last returned from the source. Position and size are
 * held in the iterator itself: size is read once at construction and changed only by remove().
 */
package unnamed;

import java.util.Iterator;

public final class ValueIterator implements Iterator, Enumerable {
   public int index;
   public int size;
   public int kind;
   public Object source;
   public boolean canRemove;

   public ValueIterator(ValueList list, int kind) {
      this(list.size);
      this.kind = kind;
      switch (kind) {
         case 1:
            this.source = list;
            return;
         default:
            this.source = list;
      }
   }

   public ValueIterator(ValueArray array) {
      this(array.size);
      this.kind = 2;
      this.source = array;
   }

   /**
    * Sets only size; kind stays 0 and source null until the other constructors fill them in.
    */
   public ValueIterator(int size) {
      this.size = size;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Example: with size 3, next() returns positions 0, 1 and 2. hasNext is then false, and a
         // further next() reaches Fail.noSuchElement.
         int position = this.index;
         int kind = this.kind;
         Object source = this.source;
         Object value;
         switch (kind) {
            case 0 -> {
               ValueList list = (ValueList)source;
               value = list.keyAt(position);
            }
            case 1 -> {
               ValueList list = (ValueList)source;
               value = list.valueAt(position);
            }
            default -> {
               ValueArray array = (ValueArray)source;
               value = array.items[position];
            }
         }

         ++this.index;
         this.canRemove = true;
         return value;
      } else {
         Fail.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      if (this.canRemove) {
         // Steps back to the element just returned. Example: after next() returned position 1 of
         // 3, remove deletes index 1, leaving index 1 and size 2.
         int position = this.index - 1;
         this.index = position;
         int kind = this.kind;
         Object source = this.source;
         switch (kind) {
            case 0 -> {
               ValueList list = (ValueList)source;
               list.removeAt(position);
            }
            case 1 -> {
               ValueList list = (ValueList)source;
               list.removeAt(position);
            }
            default -> {
               ValueArray array = (ValueArray)source;
               array.removeAt(position);
            }
         }

         --this.size;
         // Reset so that a second remove() without a new next() reaches c.r.
         this.canRemove = false;
      } else {
         c.r("Call next() before removing an element.");
      }

   }
}
