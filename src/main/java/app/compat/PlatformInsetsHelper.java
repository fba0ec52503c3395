/*
 * Static forwarders for newer platform calls: executor-based service binding, custom font fallback
 * and family builders, and WindowInsets.Builder creation and setters. Each method makes one
 * platform call with its arguments, except the two no-ops.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public abstract class PlatformInsetsHelper {
    public static boolean bindServiceCompat(
            Context context,
            Intent service,
            ServiceConnection connection,
            int flags,
            Executor executor
    ) {
        // The platform overload takes flags and executor before the connection, so the arguments
        // are reordered here; the platform's bind result is returned as-is.
        return context.bindService(service, flags, executor, connection);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        // The new builder starts from the given insets' values rather than empty.
        return new WindowInsets.Builder(insets);
    }

    /**
     * Both no-ops have empty bodies, so calling them has no effect.
     */
    public static void noop() {
    }

    public static void noopStable() {
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        // Sets the mandatory system gesture insets, a value kept apart from the plain system
        // gesture insets set below.
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String familyName) {
        builder.setSystemFallback(familyName);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
