/*
 * Reads elevation overlay settings and the surface color from the Material theme once, then tints
 * surface colors by elevation. blendOverlay alters only a color whose opaque form equals the theme
 * surface, layering the overlay color and, if set, a faint accent on top while keeping the input's
 * alpha.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    /**
     * Math.round of 5.1 gives 5, the alpha applied to the accent color.
     */
    public static final int overlayAlpha = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int accentColor;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(Context context) {
        // Missing theme attributes fall back to false and 0.
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int blendOverlay(float elevation, int surfaceColor) {
        float fraction;
        // The input is made opaque before comparing, so a translucent surface color still matches.
        if (this.enabled && ColorUtils.setAlphaComponent(surfaceColor, 255) == this.surfaceColor) {
            float density = this.density;
            if (density <= 0.0f || elevation <= 0.0f) {
                fraction = 0.0f;
            } else {
                // Percent is 4.5 ln(1 + elevation/density) + 2, e.g. elevation 8 at density 2
                // gives 4.5 × ln 5 + 2 ≈ 9.24, so fraction ≈ 0.092; non-positive density or
                // elevation gives 0.
                fraction = (((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f;
                fraction /= 100.0f;
            }
            float overlayFraction = Math.min(fraction, 1.0f);
            int alpha = Color.alpha(surfaceColor);
            int alphaBlend = MaterialColors.layer(ColorUtils.setAlphaComponent(surfaceColor, 255), this.overlayColor, overlayFraction);
            // A zero accentColor skips the tint, as does a zero overlay fraction.
            if (overlayFraction > 0.0f && this.accentColor != 0) {
                alphaBlend = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, overlayAlpha), alphaBlend);
            }
            // The caller's original alpha is restored on the blended opaque color.
            return ColorUtils.setAlphaComponent(alphaBlend, alpha);
        } else {
            return surfaceColor;
        }
    }
}
