/*
 * Holds splash settings for an activity and turns them into a splash view: applyThemeAttributes
 * reads background, icon and size from the theme, setupView applies them to a new
 * SplashViewHolder, and setReadyCheck holds back drawing until a ReadyCheck stops waiting. A
 * second constructor reuses the same fields for other roles, holding an executor, diagnostics, a
 * name, a file and a byte array chosen by SDK level, which openAssetStream and postResult then
 * use.
 */
package app.compat;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.q_2;

import io.capawesome.capacitorjs.plugins.firebase.authentication.handlers.b_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import profiles.ProfileDiagnostics;
import profiles.ProfileVersions;

import splash.SplashViewHolder;

import util.CompatUtils;

public class SplashController {
   public final Object activity;
   public Object drawableImage;
   public Object listener;
   public Object viewHolder;
   public Serializable backgroundColor;
   public Object readyCheck;
   public Object backgroundRes;
   public boolean useLargeImage;

   public SplashController(Activity activity) {
      this.activity = activity;
      // The default check never waits.
      this.readyCheck = new LibraryVersionExtractor(0);
   }

   public SplashController(AssetManager manager, Executor executor, ProfileDiagnostics diagnostics, String name, File file) {
      this.useLargeImage = false;
      // In this mode activity holds the executor that postResult uses, and backgroundRes holds the
      // diagnostics.
      this.activity = executor;
      this.backgroundRes = diagnostics;
      this.readyCheck = name;
      this.drawableImage = file;
      // Picks the profile format version for the running SDK.
      byte[] version;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         version = ProfileVersions.forSdk31;
      } else {
         switch(Build.VERSION.SDK_INT) {
         case Build.VERSION_CODES.N:
         case Build.VERSION_CODES.N_MR1:
            version = ProfileVersions.forSdk24;
            break;
         case Build.VERSION_CODES.O:
            version = ProfileVersions.forSdk26;
            break;
         case Build.VERSION_CODES.O_MR1:
            version = ProfileVersions.forSdk27;
            break;
         case Build.VERSION_CODES.P:
         case Build.VERSION_CODES.Q:
         case Build.VERSION_CODES.R:
            version = ProfileVersions.forSdk28;
            break;
         // Below SDK 24 no version applies, so null is stored.
         default:
            version = null;
         }
      }

      // byte[] is Serializable, so the version fits the backgroundColor field.
      this.backgroundColor = version;
   }

   public void applyThemeAttributes() {
      TypedValue value = new TypedValue();
      Activity activity = (Activity)this.activity;
      Resources.Theme theme = activity.getTheme();
      // The resource id and raw data are both kept; setupView prefers a nonzero resource id over
      // the color.
      if (theme.resolveAttribute(2130903349, value, true)) {
         this.backgroundRes = value.resourceId;
         this.backgroundColor = value.data;
      }

      if (theme.resolveAttribute(2130903347, value, true)) {
         this.drawableImage = CompatUtils.getDrawable(activity, value.resourceId);
      }

      if (theme.resolveAttribute(2130903278, value, true)) {
         // useLargeImage is true only when the resolved id equals the dimension id setupView uses
         // for large icons.
         this.useLargeImage = value.resourceId == 2131099768;
      }

      this.applyWindowTheme(theme, value);
   }

   /**
    * Returns null on FileNotFoundException; any other IOException reaches the caller.
    */
   public FileInputStream openAssetStream(AssetManager manager, String path) throws IOException {
      try {
         return manager.openFd(path).createInputStream();
      } catch (FileNotFoundException e) {
         // Compressed assets cannot be opened through a file descriptor.
         String message = e.getMessage();
         // The message is null-checked because getMessage may return null.
         if (message != null && message.contains("compressed")) {
            ((ProfileDiagnostics)this.backgroundRes).reportCompressed();
         }

         return null;
      }
   }

   public void postResult(int code, Serializable data) {
      ((Executor)this.activity).execute(new q_2(this, code, 2, data));
   }

   /**
    * Each call registers another listener on the content view, so calling twice leaves two.
    */
   public void setReadyCheck(ReadyCheck check) {
      this.readyCheck = check;
      View content = ((Activity)this.activity).findViewById(android.R.id.content);
      content.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, content, 0));
   }

   public void setupView(b_2 listener) {
      this.listener = listener;
      Activity activity = (Activity)this.activity;
      SplashViewHolder holder = new SplashViewHolder(activity);
      Integer backgroundRes = (Integer)this.backgroundRes;
      Integer backgroundColor = (Integer)this.backgroundColor;
      View container = ((ActionModeWrapper)holder.impl).getContentContainer();
      // Background order: a nonzero resource first, then the color, then the window decor's
      // background.
      if (backgroundRes != null && backgroundRes != 0) {
         container.setBackgroundResource(backgroundRes);
      } else if (backgroundColor != null) {
         container.setBackgroundColor(backgroundColor);
      } else {
         container.setBackground(activity.getWindow().getDecorView().getBackground());
      }

      Drawable image = (Drawable)this.drawableImage;
      if (image != null) {
         ImageView icon = (ImageView)container.findViewById(2131230880);
         float size;
         if (this.useLargeImage) {
            Drawable background = CompatUtils.getDrawable(icon.getContext(), 2131165306);
            // The icon is scaled to two-thirds of the dimension; for a 144 px dimension the size
            // is 96 px.
            size = icon.getResources().getDimension(2131099768) * 0.6666667F;
            if (background != null) {
               // The large-icon backdrop is set only if its drawable loads.
               icon.setBackground(new ScaledDrawable(background, size));
            }
         } else {
            size = icon.getResources().getDimension(2131099767) * 0.6666667F;
         }

         icon.setImageDrawable(new ScaledDrawable(image, size));
      }

      container.addOnLayoutChangeListener(new SplashLayoutListener(this, holder));
   }

   public void applyWindowTheme(Resources.Theme theme, TypedValue value) {
      if (theme.resolveAttribute(2130903251, value, true)) {
         int resourceId = value.resourceId;
         // A zero resource id leaves the theme unchanged.
         if (resourceId != 0) {
            ((Activity)this.activity).setTheme(resourceId);
         }
      }

   }
}
