package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The editor's frame list, shown like the effect list.
 */
public class FrameListAdapter extends EffectListAdapter {
    public FrameListAdapter(Context context, ArrayList<ThumbItem> items) {
        super(context, items);
    }
}
