package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The editor's effect list: each item's thumbnail, the selected one marked.
 */
public class EffectListAdapter extends OverlayListAdapter {
    public EffectListAdapter(Context context, ArrayList<ThumbItem> items) {
        super(context, thumbIds(items));
    }

    /**
     * Only thumbnails are shown. The order is the items' order, so a tapped position indexes the
     * same ThumbItem for its resource id.
     */
    private static int[] thumbIds(ArrayList<ThumbItem> items) {
        int[] ids = new int[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getThumbId();
        }
        return ids;
    }
}
