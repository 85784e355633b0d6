package photo.editor.effect.mencamera.Utilities;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Makes the blurred background of the editor.
 */
public class BlurHelper {
    /** Shrinking to an eighth and scaling back with filtering averages out the detail. */
    private static final int SCALE = 8;

    /** Returns a blurred copy of the same size; the original bitmap is left untouched. */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        // Math.max keeps each side at least 1 pixel. A 5x900 bitmap shrinks to 1x112 instead of
        // failing on a zero width.
        Bitmap small = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, bitmap.getWidth() / SCALE), Math.max(1, bitmap.getHeight() / SCALE), true);
        // Scaling back restores the original size, so callers can lay the blur under the photo
        // unchanged.
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
