package profiles;

/**
 * The profile format version each SDK band reads, as written in a profile's header.
 */
public final class ProfileVersions {
   /**
    * Four bytes each, the last a zero. Compare them by content, not by reference.
    */
   public static final byte[] forSdk24 = {'0', '0', '1', 0};
   public static final byte[] forSdk26 = {'0', '0', '5', 0};
   public static final byte[] forSdk27 = {'0', '0', '9', 0};
   public static final byte[] forSdk28 = {'0', '1', '0', 0};
   public static final byte[] forSdk31 = {'0', '1', '5', 0};
}
