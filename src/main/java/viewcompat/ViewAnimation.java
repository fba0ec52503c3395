/*
 * Wraps the ViewPropertyAnimator of one view, taken once at construction, so that alpha calls can
 * be chained and the listener can be set or the animation cancelled through it.
 */
package viewcompat;

import android.view.View;
import android.view.ViewPropertyAnimator;

import delegate.AnimatorCallback;

/**
 * The property animation of one view.
 */
public class ViewAnimation {
   private final ViewPropertyAnimator animator;

   public ViewAnimation(View view) {
      this.animator = view.animate();
   }

   public ViewAnimation alpha(float value) {
      this.animator.alpha(value);
      return this;
   }

   public void cancel() {
      this.animator.cancel();
   }

   public void setListener(AnimatorCallback listener) {
      this.animator.setListener(listener);
   }
}
