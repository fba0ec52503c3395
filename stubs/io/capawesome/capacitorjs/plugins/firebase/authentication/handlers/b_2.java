/*
 * Stand-in for an obfuscated class of a Capacitor plugin: the splash's exit listener, which ends
 * the splash by removing its view.
 */
package io.capawesome.capacitorjs.plugins.firebase.authentication.handlers;

import app.compat.ActionModeWrapper;

import splash.SplashViewHolder;

public final class b_2 {
   public void a(SplashViewHolder holder) {
      ((ActionModeWrapper)holder.impl).detachFromParent();
   }
}
