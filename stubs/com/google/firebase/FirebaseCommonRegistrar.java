/*
 * Stand-in for firebase-common's FirebaseCommonRegistrar: the four values it reads from the app
 * and the device through a Context.
 */
package com.google.firebase;

import android.content.Context;
import android.content.pm.PackageManager;

public final class FirebaseCommonRegistrar {
   // The SDK the app targets.
   public static String a(Context context) {
      return String.valueOf(context.getApplicationInfo().targetSdkVersion);
   }

   // The lowest SDK the app runs on.
   public static String b(Context context) {
      return String.valueOf(context.getApplicationInfo().minSdkVersion);
   }

   // The kind of device: tv, watch, auto or embedded; empty for a phone or tablet.
   public static String c(Context context) {
      PackageManager manager = context.getPackageManager();
      if (manager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) return "tv";
      if (manager.hasSystemFeature(PackageManager.FEATURE_WATCH)) return "watch";
      if (manager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) return "auto";
      if (manager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) return "embedded";
      return "";
   }

   // The package that installed the app; empty when not known.
   public static String d(Context context) {
      String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
      return installer != null ? installer : "";
   }
}
