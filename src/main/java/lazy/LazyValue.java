package lazy;

import java.util.function.Supplier;

/**
 * A value computed from its initializer on first use and kept from then on.
 */
public class LazyValue {
   private Supplier<?> initializer;
   private Object value;

   public LazyValue(Supplier<?> initializer) {
      this.initializer = initializer;
   }

   public synchronized Object getValue() {
      // A null initializer means the value is already computed. A throwing initializer stays set
      // and is tried again on the next call.
      if (this.initializer != null) {
         this.value = this.initializer.get();
         this.initializer = null;
      }

      return this.value;
   }
}
