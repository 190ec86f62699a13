/*
 * Eases out with a quintic curve, (t − 1)^5 + 1: 0 maps to 0, 1 to 1, and 0.5 to 0.96875.
 */
package app.view;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        --input;
        return input * input * input * input * input + 1;
    }
}
