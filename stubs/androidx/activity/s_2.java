/*
 * Stand-in for an obfuscated lifecycle owner of androidx.activity. Its lifecycle, the owner itself
 * here, keeps its observers and tells them once the owner is created.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public abstract class s_2 {
   private final ArrayList<g_2> observers = new ArrayList<>();
   private boolean created;

   public abstract OnBackInvokedDispatcher getOnBackInvokedDispatcher();

   public s_2 getLifecycle() {
      return this;
   }

   public void a(g_2 observer) {
      this.observers.add(observer);
      if (this.created) {
         observer.onCreated();
      }
   }

   public void onCreate() {
      this.created = true;
      for (g_2 observer : this.observers) {
         observer.onCreated();
      }
   }
}
