package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Wrappers over WindowInsetsController appearance flags, where the mask picks which bits change.
 */
public abstract class SystemBarsHelper {
    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void setAppearanceMasked(WindowInsetsController controller, int appearance) {
        // Mask 24 covers both light status (8) and light navigation (16), so unset bits in
        // appearance are cleared.
        controller.setSystemBarsAppearance(appearance, 24);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void clearLightBarsAppearance(WindowInsetsController controller) {
        // Mask 24 clears both light status (8) and light navigation (16).
        controller.setSystemBarsAppearance(0, 24);
    }
}
