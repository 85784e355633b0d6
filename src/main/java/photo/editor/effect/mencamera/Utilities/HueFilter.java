package photo.editor.effect.mencamera.Utilities;

import android.graphics.ColorMatrix;

/**
 * Rotates the hue of every colour, keeping its luminance.
 */
public class HueFilter {
    /**
     * Luminance weights of red, green and blue. They sum to 1 (0.213 + 0.715 + 0.072), so a grey
     * stays the same grey.
     */
    private static final float LUM_R = 0.213f;
    private static final float LUM_G = 0.715f;
    private static final float LUM_B = 0.072f;

    /** A colour matrix that turns hues by the given degrees; 0 leaves colours as they are. */
    public static ColorMatrix matrix(int degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        // At 0 degrees cos is 1 and sin is 0, which leaves 1 on the diagonal and 0 elsewhere: the
        // identity. The fourth row keeps alpha, and the fifth column adds no offset.
        return new ColorMatrix(new float[]{
                LUM_R + cos * (1 - LUM_R) - sin * LUM_R,
                LUM_G - cos * LUM_G - sin * LUM_G,
                LUM_B - cos * LUM_B + sin * (1 - LUM_B), 0, 0,
                LUM_R - cos * LUM_R + sin * 0.143f,
                LUM_G + cos * (1 - LUM_G) + sin * 0.140f,
                LUM_B - cos * LUM_B - sin * 0.283f, 0, 0,
                LUM_R - cos * LUM_R - sin * (1 - LUM_R),
                LUM_G - cos * LUM_G + sin * LUM_G,
                LUM_B + cos * (1 - LUM_B) + sin * LUM_B, 0, 0,
                0, 0, 0, 1, 0});
    }
}
