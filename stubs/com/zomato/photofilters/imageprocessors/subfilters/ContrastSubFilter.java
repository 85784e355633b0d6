// Stand-in for the photo-filter library: Scales contrast: 1 leaves the picture as it is.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter extends SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void apply(int[] pixels) {
        NativeImageProcessor.doContrast(pixels, contrast);
    }
}
