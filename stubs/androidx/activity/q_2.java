/*
 * Stand-in for an obfuscated Runnable of androidx.activity; id 2, the only one here, hands a
 * result code and data to the profile helper's diagnostics.
 */
package androidx.activity;

import app.compat.SplashController;

import java.io.Serializable;

import profiles.ProfileDiagnostics;

public final class q_2 implements Runnable {
   public final int id;
   public final SplashController controller;
   public final int code;
   public final Serializable data;

   public q_2(SplashController controller, int code, int id, Serializable data) {
      this.id = id;
      this.controller = controller;
      this.code = code;
      this.data = data;
   }

   @Override
   public void run() {
      ((ProfileDiagnostics)this.controller.backgroundRes).onResultReceived(this.code, this.data);
   }
}
