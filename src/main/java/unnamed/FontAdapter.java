/*
 * Adapter for a HorizontalListView of fonts. Each item is the word "Abc" drawn in one font. All
 * typefaces are loaded from assets in the constructor, and getView only picks one by position.
 * getItem returns the asset path, so a click listener gets the path of the chosen font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import photo.editor.effect.mencamera.R;
import photo.editor.effect.mencamera.Utilities.HorizontalListView;

/**
 * A sample word in each font; fontPaths are asset paths such as "font/a.ttf".
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontPaths;
    private final Typeface[] typefaces;

    public FontAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
        // The typefaces are loaded once here, so getView, which runs again and again while the row
        // scrolls, never reads the assets.
        typefaces = new Typeface[fontPaths.length];
        for (int i = 0; i < fontPaths.length; i++) {
            typefaces[i] = Typeface.createFromAsset(context.getAssets(), fontPaths[i]);
        }
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view comes from this adapter's own row, so it is always one of these
        // TextViews.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            // The parent is a Gallery, so the items need Gallery layout params.
            view.setLayoutParams(new HorizontalListView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setGravity(Gravity.CENTER);
            // The padding and text size are set once, on a new view, and recycled views keep them.
            view.setPadding(16, 0, 16, 0);
            view.setTextSize(20);
            view.setTextColor(context.getResources().getColor(R.color.white));
            // The text is the same for every item, so binding only has to change the typeface.
            view.setText("Abc");
        }
        view.setTypeface(typefaces[position]);
        return view;
    }
}
