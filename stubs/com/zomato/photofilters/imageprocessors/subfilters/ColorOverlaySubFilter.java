// Stand-in for the photo-filter library: tints the picture, adding depth times each channel's
// factor (0 to 1) to that channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter extends SubFilter {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected void apply(int[] pixels) {
        NativeImageProcessor.doColorOverlay(pixels, depth, red, green, blue);
    }
}
