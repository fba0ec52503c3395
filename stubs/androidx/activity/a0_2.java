/*
 * Stand-in for an obfuscated initializer of androidx.activity; id 3, the only one here, makes the
 * splash container of an ActionModeWrapper built with an Activity.
 */
package androidx.activity;

import android.app.Activity;
import android.view.LayoutInflater;

import app.compat.ActionModeWrapper;

import java.util.function.Supplier;

public final class a0_2 implements Supplier<Object> {
   public final int id;
   public final Object owner;

   public a0_2(Object owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public Object get() {
      // The splash layout, holding the icon view 2131230880.
      Activity activity = (Activity)((ActionModeWrapper)this.owner).target;
      return LayoutInflater.from(activity).inflate(2131427328, null, false);
   }
}
