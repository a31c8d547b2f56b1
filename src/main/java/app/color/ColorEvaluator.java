/*
 * Blends two packed ARGB integers for an animator. Each channel is unpacked to the range 0..1, and
 * RGB is raised to the power 2.2 before a straight linear mix by the fraction t. The mixed RGB is
 * then taken back with exponent 1/2.2 and repacked, while alpha is mixed without the curve.
 */
package app.color;

import android.animation.TypeEvaluator;

import androidx.annotation.RestrictTo;

// Interpolates ARGB colors, blending the RGB channels in linear (gamma 2.2) space
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ColorEvaluator implements TypeEvaluator {
    /**
     * Keeps no fields, so this single instance can be shared by every caller.
     */
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        // Both values must be Integer, or the cast throws ClassCastException.
        int startInt = (Integer) startValue;
        // The mask drops the sign bits that the arithmetic shift copies in above alpha.
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;
        // Example: a channel of 128 gives 0.502 and becomes about 0.220 here.
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;
        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // At t=0 this yields the start value and at t=1 the end value.
        float a = startA + t * (endA - startA);
        float r = startR + t * (endR - startR);
        float g = startG + t * (endG - startG);
        float b = startB + t * (endB - startB);

        // Example: black to white at t=0.5 mixes to 0.5, and 0.5^(1/2.2) ≈ 0.730 gives 186, not
        // 128.
        r = (float) Math.pow(r, (double) 1 / 2.2);
        g = (float) Math.pow(g, (double) 1 / 2.2);
        b = (float) Math.pow(b, (double) 1 / 2.2);

        // Alpha shifted to bit 24 can set the sign bit, so opaque colors come out as negative
        // ints.
        return Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }
}
