/*
 * Stand-in for an obfuscated Runnable of androidx.lifecycle: gives a font request's failure code
 * to its callback.
 */
package androidx.lifecycle;

import splash.SplashViewHolder;

public final class x_2 implements Runnable {
   public final SplashViewHolder callback;
   public final int status;

   public x_2(SplashViewHolder callback, int status) {
      this.callback = callback;
      this.status = status;
   }

   @Override
   public void run() {
      this.callback.onTypefaceFailed(this.status);
   }
}
