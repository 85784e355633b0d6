// Stand-in for the photo-filter library: Adds a brightness offset, -255 to 255, to each channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter extends SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void apply(int[] pixels) {
        NativeImageProcessor.doBrightness(pixels, brightness);
    }
}
