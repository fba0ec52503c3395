/*
 * Starts the launch splash: it picks the splash controller by SDK level, applies the launch theme,
 * registers a ready check and builds the splash view, then, when autoHide is set, adds a pre-draw
 * listener to the content view that is built from these settings.
 */
package overlay;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import app.compat.ExtendedSplashController;
import app.compat.PreDrawListener;
import app.compat.ReadyCheck;
import app.compat.SplashController;

import io.capawesome.capacitorjs.plugins.firebase.authentication.handlers.b_2;

/**
 * The splash shown at launch: the controller draws it from the launch theme, and with autoHide
 * the content's frames are held for showDuration.
 */
public class SplashOverlay {
   public final Context context;
   public final View contentView;
   public final OverlaySettings settings;
   public boolean delayPending;
   public boolean dismissed;
   public PreDrawListener preDrawListener;

   public SplashOverlay(Activity activity, OverlaySettings settings) {
      this.context = activity;
      this.contentView = activity.findViewById(android.R.id.content);
      this.settings = settings;
   }

   public void start() {
      Activity activity = (Activity)this.context;
      // Build.VERSION_CODES.S is API 31, so Android 12 and later get the controller that also
      // holds the content view's frames.
      SplashController controller = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new ExtendedSplashController(activity) : new SplashController(activity);
      controller.applyThemeAttributes();
      // The controller's own readyCheck field is passed back into setReadyCheck, so the check used
      // is the one the controller already holds.
      controller.setReadyCheck((ReadyCheck)controller.readyCheck);
      controller.setupView(new b_2());
      if (this.settings.autoHide) {
         this.preDrawListener = new PreDrawListener(this, this.settings);
         this.contentView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
      }
   }
}
