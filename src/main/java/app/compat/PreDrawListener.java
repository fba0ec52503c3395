/*
 * Pre-draw hook that holds back or delays splash drawing, with id picking the behaviour: ids 0 and
 * 1 cancel frames until the controller's ready check stops waiting and then unregister, while id 2
 * schedules a timed hide for an overlay.
 */
package app.compat;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import io.capawesome.capacitorjs.plugins.firebase.authentication.handlers.b_2;

import overlay.OverlaySettings;
import overlay.SplashOverlay;

import splash.SplashViewHolder;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   // Selects which check onPreDraw() performs.
   public final int id;
   public final Object host;
   public final Object target;

   /**
    * Used for ids 0 and 1; host is the controller and target is the view whose observer holds this
    * listener.
    */
   public PreDrawListener(SplashController controller, View view, int id) {
      this.id = id;
      this.host = controller;
      this.target = view;
   }

   @Override
   public final boolean onPreDraw() {
      switch(this.id) {
      case 0: {
         SplashController controller = (SplashController)this.host;
         // Returning false cancels this frame, so the screen stays as-is while the check asks to
         // wait.
         if (((ReadyCheck)controller.readyCheck).keepWaiting()) {
            return false;
         } else {
            ((View)this.target).getViewTreeObserver().removeOnPreDrawListener(this);
            SplashViewHolder holder = (SplashViewHolder)controller.viewHolder;
            if (holder != null) {
               b_2 listener = (b_2)controller.listener;
               if (listener != null) {
                  // listener is cleared before posting, so a later pass cannot deliver it twice.
                  controller.listener = null;
                  ((ActionModeWrapper)holder.impl).getContentContainer().postOnAnimation(new DeferredTask(holder, listener, 0));
               }
            }

            return true;
         }
      }
      case 1: {
         if (((ReadyCheck)((ExtendedSplashController)this.host).readyCheck).keepWaiting()) {
            return false;
         } else {
            ((View)this.target).getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
         }
      }
      default: {
         // Schedules the delayed hide only once.
         SplashOverlay splashOverlay = (SplashOverlay)this.target;
         if (!splashOverlay.delayPending && !splashOverlay.dismissed) {
            splashOverlay.delayPending = true;
            Handler handler = new Handler(splashOverlay.context.getMainLooper());
            OverlaySettings settings = (OverlaySettings)this.host;
            // showDuration is used as milliseconds; for 500 the hide task runs about half a second
            // later.
            handler.postDelayed(new DeferredTask(this, settings, 5), settings.showDuration.intValue());
         }

         // Always false, so every frame is cancelled until the posted task removes this listener,
         // which happens only with autoHide.
         return false;
      }
      }
   }

   public PreDrawListener(SplashOverlay overlay, OverlaySettings settings) {
      this.id = 2;
      this.target = overlay;
      this.host = settings;
   }
}
