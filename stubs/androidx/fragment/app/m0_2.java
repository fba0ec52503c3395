/*
 * Stand-in for an obfuscated lifecycle owner of androidx.fragment, hosted in an activity whose
 * back handling it shares.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.s_2;

public class m0_2 extends s_2 {
   private final Activity activity;

   public m0_2(Activity activity) {
      this.activity = activity;
   }

   @Override
   public OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
      return this.activity.getOnBackInvokedDispatcher();
   }
}
