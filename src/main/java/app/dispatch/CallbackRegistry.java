/*
 * Holds a copy-on-write listener set and one volatile s_2 reference.
 */
package app.dispatch;

import androidx.activity.s_2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackRegistry {
   public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
   public volatile s_2 listener;
}
