/*
 * Static one-line wrappers around newer platform font, text-shaping, content-info and
 * OutcomeReceiver calls, each forwarding its arguments unchanged.
 */
package app.compat;

import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

public abstract class FontContentHelper {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static Font getGlyphFont(PositionedGlyphs glyphs) {
        // Reads glyph index 0, which assumes at least one glyph was shaped.
        return glyphs.getFont(0);
    }

    public static PositionedGlyphs shapeTextRun(Paint paint) {
        // Shapes the single space character as a left-to-right run at origin 0,0 with the paint's
        // settings; the context range covers just that character.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static void deliverResult(OutcomeReceiver receiver, Object result) {
        receiver.onResult(result);
    }

    public static void deliverError(OutcomeReceiver receiver, Throwable error) {
        receiver.onError(error);
    }

    /**
     * Void has no instances, so the result passed here can only be null.
     */
    public static void deliverVoidResult(OutcomeReceiver receiver, Void result) {
        receiver.onResult(result);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
