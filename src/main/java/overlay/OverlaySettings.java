package overlay;

/**
 * How the splash overlay behaves at launch: whether it hides by itself, and after how many ms.
 */
public class OverlaySettings {
   public boolean autoHide = true;
   /**
    * In milliseconds, passed on only when autoHide is true.
    */
   public Integer showDuration = 500;
}
