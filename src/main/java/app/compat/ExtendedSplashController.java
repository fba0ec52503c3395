package app.compat;

import android.app.Activity;
import android.view.View;

/**
 * The controller from Android 12 (API 31) on: beside the base check, which hands the splash to its
 * exit listener, the content view's frames are held through PreDrawListener id 1.
 */
public class ExtendedSplashController extends SplashController {
   public ExtendedSplashController(Activity activity) {
      super(activity);
   }

   /**
    * The base check is set first. Each call adds one more pre-draw listener on the content view,
    * so call it once per controller.
    */
   @Override
   public void setReadyCheck(ReadyCheck check) {
      super.setReadyCheck(check);
      View content = ((Activity)this.activity).findViewById(android.R.id.content);
      content.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, content, 1));
   }
}
