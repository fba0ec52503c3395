/*
 * Stand-in for androidx.activity's obfuscated back-press dispatcher: back presses reach it through
 * the platform dispatcher it is joined to.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

public final class f0_2 {
   public OnBackInvokedDispatcher invokedDispatcher;
}
