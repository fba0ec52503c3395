package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewUtils {
   // Each view keeps one animation, and the map does not keep the view alive.
   private static final WeakHashMap<View, ViewAnimation> animations = new WeakHashMap<>();

   /**
    * Returns the view's stored wrapper and creates it on first use. The map is not synchronized,
    * so call this from one thread only.
    */
   public static ViewAnimation animate(View view) {
      ViewAnimation animation = animations.get(view);
      if (animation == null) {
         animation = new ViewAnimation(view);
         animations.put(view, animation);
      }

      return animation;
   }
}
