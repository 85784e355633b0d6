/*
 * Each public filterN method builds a new photofilters Filter through one private helper. The
 * helper adds four subfilters in a fixed order: brightness, contrast, saturation and a colour
 * overlay. The factory keeps no state, so every call returns a fresh Filter that the caller can
 * apply on its own.
 */
package unnamed;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;

/**
 * The sixteen effects of the editor's effect list, each a different mix of brightness,
 * contrast, saturation and a colour tint.
 */
public class FilterFactory {

    /**
     * brightness is an offset, contrast and saturation are factors where 1 means unchanged, and
     * depth with red, green and blue sets the tint of the overlay.
     */
    private static Filter filter(int brightness, float contrast, float saturation,
                                 int depth, float red, float green, float blue) {
        // A Filter applies its subfilters in the order they were added, so each step works on the
        // result of the one before.
        Filter filter = new Filter();
        filter.addSubFilter(new BrightnessSubFilter(brightness));
        filter.addSubFilter(new ContrastSubFilter(contrast));
        filter.addSubFilter(new SaturationSubFilter(saturation));
        filter.addSubFilter(new ColorOverlaySubFilter(depth, red, green, blue));
        return filter;
    }

    /** Warm. */
    public static Filter filter1(Context context) {
        return filter(10, 1.1f, 1.2f, 40, 0.8f, 0.4f, 0f);
    }

    /** Cool. */
    public static Filter filter2(Context context) {
        return filter(0, 1.1f, 1f, 40, 0f, 0.3f, 0.9f);
    }

    /** Black and white. */
    public static Filter filter3(Context context) {
        // A saturation of 0 removes the colour. This effect and filter11 differ only in contrast,
        // 1.2 against 1.8.
        return filter(0, 1.2f, 0f, 0, 0f, 0f, 0f);
    }

    /** Sepia. */
    public static Filter filter4(Context context) {
        return filter(0, 1f, 0.2f, 60, 0.9f, 0.6f, 0.2f);
    }

    /** Bright. */
    public static Filter filter5(Context context) {
        return filter(40, 1f, 1.1f, 0, 0f, 0f, 0f);
    }

    /** Dark. */
    public static Filter filter6(Context context) {
        // A negative brightness darkens the image, and the extra contrast keeps some separation in
        // it.
        return filter(-40, 1.2f, 1f, 0, 0f, 0f, 0f);
    }

    /** Vivid. */
    public static Filter filter7(Context context) {
        return filter(0, 1.3f, 1.8f, 0, 0f, 0f, 0f);
    }

    /** Faded. */
    public static Filter filter8(Context context) {
        // A contrast below 1 flattens the tones, which gives the faded look together with the low
        // saturation.
        return filter(20, 0.7f, 0.6f, 0, 0f, 0f, 0f);
    }

    /** Rose. */
    public static Filter filter9(Context context) {
        return filter(0, 1f, 1f, 50, 0.9f, 0.2f, 0.5f);
    }

    /** Green. */
    public static Filter filter10(Context context) {
        return filter(0, 1f, 1f, 50, 0.1f, 0.8f, 0.2f);
    }

    /** Hard black and white. */
    public static Filter filter11(Context context) {
        return filter(0, 1.8f, 0f, 0, 0f, 0f, 0f);
    }

    /** Golden. */
    public static Filter filter12(Context context) {
        return filter(10, 1.1f, 1.3f, 50, 1f, 0.8f, 0f);
    }

    /** Purple. */
    public static Filter filter13(Context context) {
        return filter(0, 1.1f, 1f, 50, 0.6f, 0f, 0.9f);
    }

    /** Soft. */
    public static Filter filter14(Context context) {
        return filter(15, 0.85f, 0.8f, 20, 0.5f, 0.5f, 0.5f);
    }

    /** Punchy. */
    public static Filter filter15(Context context) {
        return filter(-10, 1.5f, 1.4f, 0, 0f, 0f, 0f);
    }

    /** Teal. */
    public static Filter filter16(Context context) {
        return filter(0, 1f, 0.8f, 50, 0f, 0.7f, 0.7f);
    }
}
