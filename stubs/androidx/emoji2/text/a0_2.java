/*
 * Stand-in for androidx.emoji2's obfuscated emoji span: marks the text of one match.
 */
package androidx.emoji2.text;

public class a0_2 {
   public final z_2 metadata;

   public a0_2(z_2 metadata) {
      this.metadata = metadata;
   }
}
