package actionmode;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callbacks of an action mode; the library's caller implements them.
 */
public interface ActionModeCallback {
   /**
    * Called first. The test expects insets to be requested on the sub-decor right after.
    */
   boolean onCreateActionMode(ActionModeHandle mode, Menu menu);

   boolean onPrepareActionMode(ActionModeHandle mode, Menu menu);

   boolean onActionItemClicked(ActionModeHandle mode, MenuItem item);

   void onDestroyActionMode(ActionModeHandle mode);
}
