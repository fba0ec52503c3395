/*
 * Bundles several unrelated adapters behind two untyped fields, target and helper, whose real
 * types depend on the constructor and on which methods are used. As an action mode callback it
 * forwards each event to target and, on prepare and destroy, updates the CompatDelegate held in
 * helper. As a span processor it wraps the text on first use and adds a0_2 spans, read back
 * through getResult. Other methods attach or detach a lazily built content container, route a
 * FontResult to an executor, or drop a finished TaskCompletionSource from a registry.
 */
package app.compat;

import actionmode.ActionModeCallback;
import actionmode.ActionModeHandle;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.c0_2;
import androidx.emoji2.text.c_2;
import androidx.emoji2.text.p_2;
import androidx.emoji2.text.z_2;
import androidx.lifecycle.x_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import delegate.AnimatorCallback;
import delegate.CompatDelegate;
import delegate.SupportActionModeListener;

import fontload.FontExecutor;
import fontload.FontResult;

import lazy.LazyValue;

import runners.IndexedRunnable;

import splash.SplashViewHolder;

import taskqueue.TaskRegistry;

import util.CompatUtils;

import viewcompat.InsetsUtils;
import viewcompat.ViewAnimation;
import viewcompat.ViewUtils;

public class ActionModeWrapper implements p_2, ActionModeCallback, OnCompleteListener {
   public Object target;
   public Object helper;

   public ActionModeWrapper(Object target, Object helper) {
      this.target = target;
      this.helper = helper;
   }

   @Override
   public boolean onPrepareActionMode(ActionModeHandle mode, Menu menu) {
      // Insets are re-applied to the sub-decor before the wrapped callback prepares the menu.
      ViewGroup subDecor = ((CompatDelegate)this.helper).subDecor;
      InsetsUtils.requestApplyInsets(subDecor);
      return ((ActionModeCallback)this.target).onPrepareActionMode(mode, menu);
   }

   @Override
   public boolean b(CharSequence text, int start, int end, z_2 metadata) {
      // When bit value 4 is set in metadata.c, no span is added, though true is still returned.
      if ((metadata.c & 4) > 0) {
         return true;
      } else {
         // The wrapper is built only for the first span; a Spannable input is used directly, while
         // other text is copied into a SpannableString.
         if (this.target == null) {
            Spannable spannable;
            if (text instanceof Spannable) {
               spannable = (Spannable)text;
            } else {
               spannable = new SpannableString(text);
            }

            this.target = new c0_2(spannable);
         }

         ((c_2)this.helper).getClass();
         // Each span covers start to end with exclusive flags, so text inserted at either edge is
         // not included in it.
         a0_2 span = new a0_2(metadata);
         ((c0_2)this.target).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         return true;
      }
   }

   @Override
   public boolean onCreateActionMode(ActionModeHandle mode, Menu menu) {
      return ((ActionModeCallback)this.target).onCreateActionMode(mode, menu);
   }

   @Override
   public boolean onActionItemClicked(ActionModeHandle mode, MenuItem item) {
      return ((ActionModeCallback)this.target).onActionItemClicked(mode, item);
   }

   @Override
   public void onDestroyActionMode(ActionModeHandle mode) {
      ((ActionModeCallback)this.target).onDestroyActionMode(mode);
      CompatDelegate compatDelegate = (CompatDelegate)this.helper;
      // A pending popup show is removed from the decor view so it does not run after the mode
      // ends.
      if (compatDelegate.actionModePopup != null) {
         compatDelegate.window.getDecorView().removeCallbacks(compatDelegate.showActionModePopup);
      }

      if (compatDelegate.actionModeView != null) {
         // Any running fade is cancelled before the new fade to alpha 0 replaces it in
         // fadeAnimation.
         ViewAnimation previous = compatDelegate.fadeAnimation;
         if (previous != null) {
            previous.cancel();
         }

         ViewAnimation fade = ViewUtils.animate(compatDelegate.actionModeView);
         fade.alpha(0.0F);
         compatDelegate.fadeAnimation = fade;
         fade.setListener(new AnimatorCallback(this, 2));
      }

      ((SupportActionModeListener)compatDelegate.callback).onSupportActionModeFinished(compatDelegate.actionMode);
      // The listener is told before actionMode is cleared, so it receives the ending mode rather
      // than null.
      compatDelegate.actionMode = null;
      ViewGroup subDecor = compatDelegate.subDecor;
      InsetsUtils.requestApplyInsets(subDecor);
      compatDelegate.refreshState();
   }

   public void attachToContentRoot() {
      // The container goes on the window's root view, not inside the content view itself.
      View root = ((ViewGroup)((Activity)this.target).findViewById(android.R.id.content)).getRootView();
      if (root instanceof ViewGroup group) {
         group.addView((ViewGroup)((LazyValue)this.helper).getValue());
      }

   }

   public ViewGroup getContentContainer() {
      return (ViewGroup)((LazyValue)this.helper).getValue();
   }

   @Override
   public Object getResult() {
      return (c0_2)this.target;
   }

   public void onFontResult(FontResult result) {
      FontExecutor executor = (FontExecutor)this.helper;
      SplashViewHolder callback = (SplashViewHolder)this.target;
      int status = result.status;
      // Status 0 passes the typeface on; any other status is passed along as-is, and both run
      // through the executor rather than here.
      if (status == 0) {
         Typeface typeface = result.typeface;
         executor.execute(new IndexedRunnable(callback, typeface, 10));
      } else {
         executor.execute(new x_2(callback, status));
      }
   }

   public void detachFromParent() {
      ViewParent parent = this.getContentContainer().getParent();
      if (parent instanceof ViewGroup group) {
         group.removeView(this.getContentContainer());
      }

   }

   public ActionModeWrapper(Activity activity) {
      this.target = activity;
      this.helper = CompatUtils.lazy(new androidx.activity.a0_2(this, 3));
   }

   public ActionModeWrapper() {
   }

   @Override
   public void onComplete(Task task) {
      TaskRegistry registry = (TaskRegistry)this.target;
      TaskCompletionSource source = (TaskCompletionSource)this.helper;
      // The source is removed while holding registry.lock, whatever the task's outcome.
      synchronized(registry.lock) {
         registry.pending.remove(source);
      }
   }
}
