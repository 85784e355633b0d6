/*
 * Adapter for a HorizontalListView of colour swatches. Each item is a plain square View filled
 * with one colour int. getItem returns that colour as an Integer for the click listener.
 * BackgroundColorAdapter reuses this class as it is.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import photo.editor.effect.mencamera.Utilities.HorizontalListView;

/**
 * A row of colour swatches, one a colour.
 */
public class TextColorAdapter extends BaseAdapter {
    private final Context context;
    private final int[] colors;

    public TextColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = new View(context);
            // 40 dp converted to pixels. For example, a density of 2.0 gives 80 pixels.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new HorizontalListView.LayoutParams(size, size));
        }
        // The colour is set on every bind, so a recycled swatch takes the colour of its new
        // position.
        view.setBackgroundColor(colors[position]);
        return view;
    }
}
