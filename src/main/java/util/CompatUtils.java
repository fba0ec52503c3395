/*
 * Static shortcuts that wrap a supplier in a LazyValue and load a drawable resource from a
 * context.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.function.Supplier;

import lazy.LazyValue;

public final class CompatUtils {
   public static LazyValue lazy(Supplier<?> initializer) {
      return new LazyValue(initializer);
   }

   public static Drawable getDrawable(Context context, int id) {
      return context.getDrawable(id);
   }
}
