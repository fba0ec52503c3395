package widgets;

import android.graphics.Typeface;

/**
 * What a requested font is for; the caller implements it.
 */
public interface TypefaceTarget {
   void applyTypeface(Typeface typeface);

   /**
    * Gets a failure code, for example -3, in place of a typeface.
    */
   void onTypefaceFailed(int reason);
}
