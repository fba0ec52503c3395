/*
 * Stand-in for androidx.emoji2's obfuscated metadata of one emoji match; flag bit 4 of c means
 * no span is wanted.
 */
package androidx.emoji2.text;

public class z_2 {
   public int c;
}
