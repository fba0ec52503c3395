package runners;

import android.graphics.Typeface;

import splash.SplashViewHolder;

/**
 * Runnable of the id convention; id 10, the only one here, gives a typeface to a font callback.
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
      ((SplashViewHolder)this.target).onTypefaceRetrieved((Typeface)this.argument);
   }
}
