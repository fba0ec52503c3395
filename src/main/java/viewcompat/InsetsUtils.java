/*
 * Static shortcut that asks a view to have its window insets applied again.
 */
package viewcompat;

import android.view.View;

public final class InsetsUtils {
   public static void requestApplyInsets(View view) {
      view.requestApplyInsets();
   }
}
