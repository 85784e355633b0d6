// Stand-in for the photo-filter library: Scales saturation: 0 is grey, 1 leaves the picture as it is.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubFilter extends SubFilter {
    private final float level;

    public SaturationSubFilter(float level) {
        this.level = level;
    }

    @Override
    protected void apply(int[] pixels) {
        NativeImageProcessor.doSaturation(pixels, level);
    }
}
