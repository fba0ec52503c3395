/*
 * Single-method callback that receives an s_2 owner.
 */
package app.dispatch;

import androidx.activity.s_2;

public interface ChangeListener {
   void onChanged(s_2 owner);
}
