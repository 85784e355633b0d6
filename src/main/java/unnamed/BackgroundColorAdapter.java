package unnamed;

import android.content.Context;

/**
 * The text background's colour swatches, shown like the text colours.
 */
public class BackgroundColorAdapter extends TextColorAdapter {
    /**
     * Adds no behaviour; swatch size, ids and binding are TextColorAdapter's.
     */
    public BackgroundColorAdapter(Context context, int[] colors) {
        super(context, colors);
    }
}
