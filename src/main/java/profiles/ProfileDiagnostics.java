package profiles;

/**
 * Told what the profile helper found; the caller implements it.
 */
public interface ProfileDiagnostics {
   void reportCompressed();

   /**
    * Called through the helper's executor, not inline on the posting thread.
    */
   void onResultReceived(int code, Object data);
}
