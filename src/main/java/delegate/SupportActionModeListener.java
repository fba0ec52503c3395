package delegate;

import actionmode.ActionModeHandle;

/**
 * Told when an action mode started through the delegate has finished.
 */
public interface SupportActionModeListener {
   /**
    * Called with the finished mode, after its callback's destroy.
    */
   void onSupportActionModeFinished(ActionModeHandle mode);
}
