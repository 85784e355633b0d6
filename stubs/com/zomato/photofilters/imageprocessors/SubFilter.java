// Stand-in for the photo-filter library: one pixel operation of a Filter, done natively.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public abstract class SubFilter {
    /** Changes the ARGB pixels in place. */
    protected abstract void apply(int[] pixels);

    /** Reads the bitmap's pixels, changes them and writes them back into the same bitmap. */
    public Bitmap process(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        apply(pixels);
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return inputImage;
    }
}
