/*
 * Wraps another drawable so it reports a fixed intrinsic size and draws it as a square of that
 * size centred in whatever bounds it is given, passing alpha and colour filter straight to the
 * inner drawable.
 */
package app.compat;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws its drawable at the given size, centred in its bounds.
 */
public class ScaledDrawable extends Drawable {
   public final Drawable drawable;
   public final float size;

   public ScaledDrawable(Drawable drawable, float size) {
      this.drawable = drawable;
      this.size = size;
   }

   @Override
   public void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      // The inner bounds are reset from the current centre on every draw; for size 48.6 and bounds
      // 0,0,100,100, half is round(24.3) = 24, so the inner square runs from 26,26 to 74,74.
      int half = Math.round(this.size / 2.0F);
      this.drawable.setBounds(bounds.centerX() - half, bounds.centerY() - half, bounds.centerX() + half, bounds.centerY() + half);
      this.drawable.draw(canvas);
   }

   @Override
   public int getIntrinsicWidth() {
      return Math.round(this.size);
   }

   @Override
   public int getIntrinsicHeight() {
      return Math.round(this.size);
   }

   @Override
   public void setAlpha(int alpha) {
      this.drawable.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter filter) {
      this.drawable.setColorFilter(filter);
   }

   @Override
   public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
