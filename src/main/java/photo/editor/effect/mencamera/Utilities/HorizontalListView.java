package photo.editor.effect.mencamera.Utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * One horizontally scrolling row of its adapter's items; a tap on an item reaches the
 * OnItemClickListener with its position. The framework's Gallery does this work.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {
    /**
     * Layout inflation calls this two-argument constructor, so the view can be declared in XML.
     */
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
