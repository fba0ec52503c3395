/*
 * Static helpers that set insets by type and switch the light status and navigation bar appearance
 * through WindowInsetsController, where the mask limits which bits change.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import static android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
import static android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;

public abstract class SystemBarsHelper {
    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        // type is a WindowInsets.Type bit set, so one call may set several inset kinds.
        builder.setInsets(type, insets);
    }

    /**
     * For example, passing APPEARANCE_LIGHT_STATUS_BARS turns light status bars on and light
     * navigation bars off.
     */
    public static void setAppearanceMasked(WindowInsetsController controller, int appearance) {
        // The mask covers both light bar bits, so unset bits in appearance are cleared.
        controller.setSystemBarsAppearance(appearance, APPEARANCE_LIGHT_STATUS_BARS | APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // Value and mask are the same bit, so only the navigation bit is set and the status bit is
        // left alone.
        controller.setSystemBarsAppearance(APPEARANCE_LIGHT_NAVIGATION_BARS, APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // A zero value under the navigation mask clears only that bit.
        controller.setSystemBarsAppearance(0, APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(APPEARANCE_LIGHT_STATUS_BARS, APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightBarsAppearance(WindowInsetsController controller) {
        // The mask covers both light bar bits, so both are cleared.
        controller.setSystemBarsAppearance(0, APPEARANCE_LIGHT_STATUS_BARS | APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
