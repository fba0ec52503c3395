package delegate;

import actionmode.ActionModeHandle;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import viewcompat.ViewAnimation;

/**
 * The state an action mode runs in: its views, the popup that shows it, its fade and listener.
 */
public class CompatDelegate {
   public ViewGroup subDecor;
   public Window window;
   public View actionModeView;
   public PopupWindow actionModePopup;
   public Runnable showActionModePopup;
   public ViewAnimation fadeAnimation;
   public SupportActionModeListener callback;
   public ActionModeHandle actionMode;
   // Whether back presses go to the running action mode.
   public boolean backEndsActionMode;

   /**
    * Call after actionMode changes. Back presses then go to the mode only while one is set.
    */
   public void refreshState() {
      this.backEndsActionMode = this.actionMode != null;
   }
}
