package app.compat;

import android.view.View;

import splash.SplashViewHolder;

/**
 * Waits for the splash container's first layout, then hands the splash to the controller's exit
 * listener, unless the ready check keeps waiting.
 */
public final class SplashLayoutListener implements View.OnLayoutChangeListener {
   public final SplashController controller;
   public final SplashViewHolder holder;

   public SplashLayoutListener(SplashController controller, SplashViewHolder holder) {
      this.controller = controller;
      this.holder = holder;
   }

   @Override
   public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Removed first, so later layouts never repeat the hand-off.
      view.removeOnLayoutChangeListener(this);
      // Set before the check runs, because the hand-off takes the splash from the controller's
      // viewHolder.
      this.controller.viewHolder = this.holder;
      // Runs the pre-draw check's own test and hand-off once now; a check that keeps waiting
      // leaves the holder on the controller for the registered pre-draw check.
      new PreDrawListener(this.controller, view, 0).onPreDraw();
   }
}
