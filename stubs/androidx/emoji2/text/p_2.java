/*
 * Stand-in for an obfuscated callback of androidx.emoji2: told of each emoji match in a text,
 * then asked for the result.
 */
package androidx.emoji2.text;

public interface p_2 {
   boolean b(CharSequence text, int start, int end, z_2 metadata);

   Object getResult();
}
