package splash;

import android.app.Activity;
import android.graphics.Typeface;

import app.compat.ActionModeWrapper;
import app.compat.DeferredTask;

import widgets.TypefaceTarget;

/**
 * Fields are reused per constructor role: the splash view of an activity, or the font callback of
 * a TypefaceTarget.
 */
public class SplashViewHolder {
   public final Object impl;

   /**
    * Creates the wrapper and attaches it to the content root at once.
    */
   public SplashViewHolder(Activity activity) {
      ActionModeWrapper view = new ActionModeWrapper(activity);
      this.impl = view;
      view.attachToContentRoot();
   }

   public SplashViewHolder(TypefaceTarget target) {
      this.impl = target;
   }

   public void onTypefaceRetrieved(Typeface typeface) {
      new DeferredTask(this.impl, typeface, 4).run();
   }

   /**
    * Only for the TypefaceTarget role. In the activity role impl is a wrapper, and the cast fails.
    */
   public void onTypefaceFailed(int reason) {
      ((TypefaceTarget)this.impl).onTypefaceFailed(reason);
   }
}
