package unnamed;

import android.content.Context;

/**
 * The text screen's texture tiles, shown like the overlay list.
 */
public class PatternAdapter extends OverlayListAdapter {
    /**
     * Selection, sizing and binding are OverlayListAdapter's.
     */
    public PatternAdapter(Context context, int[] patternIds) {
        super(context, patternIds);
    }
}
