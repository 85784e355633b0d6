/*
 * Adapter of drawable ids for a HorizontalListView. Each item is a square ImageView of one
 * drawable. The adapter stores the selected position itself, and getView gives that item a
 * highlight background. Subclasses pass their ids through the constructor: effect and frame
 * thumbnails, and text patterns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import photo.editor.effect.mencamera.R;
import photo.editor.effect.mencamera.Utilities.HorizontalListView;

/**
 * A row of drawable thumbnails; the selected one is marked with a highlight behind it.
 */
public class OverlayListAdapter extends BaseAdapter {
    private final Context context;
    private final int[] imageIds;
    /**
     * -1 matches no position, so nothing is marked until select is called.
     */
    private int selected = -1;

    public OverlayListAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    /** Marks the item at position as the selected one; notifyDataSetChanged redraws it. */
    public void select(int position) {
        selected = position;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // The drawable id is returned boxed as an Integer.
        return imageIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // 56 dp converted to pixels. For example, a density of 2.0 gives 112-pixel squares.
            int size = (int) (56 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new HorizontalListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setPadding(6, 6, 6, 6);
        }
        view.setImageResource(imageIds[position]);
        // The background is set on every bind, so a recycled view doesn't keep an old highlight.
        view.setBackgroundColor(context.getResources().getColor(
                position == selected ? R.color.selecter_color : R.color.trans));
        return view;
    }
}
