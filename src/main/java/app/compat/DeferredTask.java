/*
 * Runs one of six small deferred actions chosen by id, each reading target and argument as the
 * types that action expects. Callers post it to a handler, executor or view so the action runs
 * later rather than at once.
 */
package app.compat;

import android.graphics.Typeface;

import androidx.activity.f0_2;
import androidx.activity.g_2;
import androidx.activity.s_2;
import androidx.fragment.app.m0_2;

import com.getcapacitor.cordova.MockCordovaWebViewImpl;

import delegate.SerialTaskExecutor;

import io.capawesome.capacitorjs.plugins.firebase.authentication.handlers.b_2;

import org.apache.cordova.NativeToJsMessageQueue;

import overlay.OverlaySettings;
import overlay.SplashOverlay;

import splash.SplashViewHolder;

import widgets.TypefaceTarget;

public final class DeferredTask implements Runnable {
   // Selects which action run() performs.
   public final int id;
   /**
    * Receiver of the action; its type depends on id.
    */
   public final Object target;
   public final Object argument;

   public DeferredTask(Object target, Object argument, int id) {
      this.id = id;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.id) {
      // The splash container is brought to the front before the listener gets the holder.
      case 0:
         SplashViewHolder holder = (SplashViewHolder)this.target;
         b_2 listener = (b_2)this.argument;
         ((ActionModeWrapper)holder.impl).getContentContainer().bringToFront();
         listener.a(holder);
         return;
      case 1:
         s_2 owner = (m0_2)this.target;
         f0_2 dispatcher = (f0_2)this.argument;
         owner.getLifecycle().a(new g_2(dispatcher, owner, 0));
         return;
      case 2:
         MockCordovaWebViewImpl.CapacitorEvalBridgeMode.a((MockCordovaWebViewImpl.CapacitorEvalBridgeMode)this.target, (NativeToJsMessageQueue)this.argument);
         return;
      case 3:
         SerialTaskExecutor executor = (SerialTaskExecutor)this.target;
         Runnable task = (Runnable)this.argument;
         // getClass() only forces a NullPointerException when executor is null, before the task
         // runs.
         executor.getClass();

         try {
            task.run();
            return;
         } finally {
            executor.scheduleNext();
         }
      case 4:
         ((TypefaceTarget)this.target).applyTypeface((Typeface)this.argument);
         return;
      // Any id other than 0 to 4 lands here; PreDrawListener posts this task with id 5 after the
      // overlay delay.
      default:
         PreDrawListener preDrawListener = (PreDrawListener)this.target;
         // Without autoHide nothing happens and the pre-draw listener stays registered.
         if (((OverlaySettings)this.argument).autoHide) {
            SplashOverlay splashOverlay = (SplashOverlay)preDrawListener.target;
            splashOverlay.delayPending = false;
            splashOverlay.preDrawListener = null;
            splashOverlay.contentView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
         }
         return;
      }
   }
}
