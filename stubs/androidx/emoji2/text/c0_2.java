/*
 * Stand-in for androidx.emoji2's obfuscated result of span building: the spannable text that
 * receives the spans.
 */
package androidx.emoji2.text;

import android.text.Spannable;

public class c0_2 {
   public final Spannable text;

   public c0_2(Spannable text) {
      this.text = text;
   }

   public void setSpan(Object span, int start, int end, int flags) {
      this.text.setSpan(span, start, end, flags);
   }
}
