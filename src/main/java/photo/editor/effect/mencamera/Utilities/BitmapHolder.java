package photo.editor.effect.mencamera.Utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * What the screens hand on to each other: the photo being edited, the current frame and the
 * alpha of the last captured text.
 */
public class BitmapHolder {
    /** The picked photo, replaced by its cropped square before the editor opens. */
    public static Bitmap bitmap;
    /** Index of the current frame in the editor's frame list; 0 is "no frame". */
    public static int frameBitmap;
    /** The text preview's view alpha when its bitmap was captured, 0 to 1. */
    public static float textAlpha = 1f;

    /** The typeface of the screen titles, from assets/font. */
    public static Typeface getTypeface(Context context) {
        // Each call creates a new Typeface. createFromAsset throws if the font file is not in
        // assets.
        return Typeface.createFromAsset(context.getAssets(), "font/DejaVuSerif-Bold.ttf");
    }
}
