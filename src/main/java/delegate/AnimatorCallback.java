package delegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.compat.ActionModeWrapper;

/**
 * Listener of a ViewAnimation; id 2, the only one here, ends the fade-out of an action mode
 * view, its owner being an ActionModeWrapper.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
   public final int id;
   public final Object owner;

   public AnimatorCallback(Object owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   /**
    * The id is not checked. Owner must be an ActionModeWrapper whose helper is a CompatDelegate.
    * Clearing fadeAnimation marks the fade as finished.
    */
   @Override
   public void onAnimationEnd(Animator animation) {
      CompatDelegate delegate = (CompatDelegate)((ActionModeWrapper)this.owner).helper;
      delegate.actionModeView.setVisibility(View.GONE);
      if (delegate.actionModePopup != null) {
         delegate.actionModePopup.dismiss();
      }

      delegate.fadeAnimation = null;
   }
}
