/*
 * Stand-in for androidx.emoji2's obfuscated span factory; the callers only check that it is set.
 */
package androidx.emoji2.text;

public class c_2 {
}
