// Stand-in for the photo-filter library that no registry serves: a filter is a list of
// subfilters applied in order to one bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Runs every subfilter on the given mutable bitmap, in place, and returns that bitmap. */
    public Bitmap processFilter(Bitmap inputImage) {
        for (SubFilter subFilter : subFilters) {
            inputImage = subFilter.process(inputImage);
        }
        return inputImage;
    }
}
