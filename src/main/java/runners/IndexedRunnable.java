package runners;

import android.graphics.Typeface;

import splash.SplashViewHolder;

/**
 * Runnable whose behaviour is picked by id: 10 gives a typeface to a font callback.
 */
public final class IndexedRunnable implements Runnable {
   public final int id;
   public final Object target;
   public final Object argument;

   public IndexedRunnable(Object target, Object argument, int id) {
      this.id = id;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.id) {
      default:
         ((SplashViewHolder)this.target).onTypefaceRetrieved((Typeface)this.argument);
      }
   }
}
