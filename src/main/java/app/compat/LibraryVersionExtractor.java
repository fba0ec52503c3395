/*
 * Supplies Firebase library version strings from a Context, with id picking the
 * FirebaseCommonRegistrar lookup; as a ReadyCheck it never asks to wait.
 */
package app.compat;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class LibraryVersionExtractor implements ReadyCheck, LibraryVersionComponent.VersionExtractor {
   // Selects which registrar lookup extract() performs.
   public final int id;

   public LibraryVersionExtractor(int id) {
      this.id = id;
   }

   @Override
   public boolean keepWaiting() {
      // Never waits, so a pre-draw listener using it removes itself on its first pass.
      return false;
   }

   @Override
   public String extract(Object source) {
      Context context = (Context)source;
      switch(this.id) {
      case 1:
         return FirebaseCommonRegistrar.c(context);
      case 2:
         return FirebaseCommonRegistrar.b(context);
      case 3:
         return FirebaseCommonRegistrar.d(context);
      // Ids other than 1 to 3, including 0, use a.
      default:
         return FirebaseCommonRegistrar.a(context);
      }
   }
}
