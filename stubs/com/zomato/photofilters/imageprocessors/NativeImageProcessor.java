// Stand-in for the photo-filter library: the JNI entry points of libNativeImageProcessor,
// built from stubs/jni/NativeImageProcessor.c. Each works on ARGB pixels in place; alpha stays.
package com.zomato.photofilters.imageprocessors;

public final class NativeImageProcessor {
    static {
        System.loadLibrary("NativeImageProcessor");
    }

    private NativeImageProcessor() {
    }

    /** Adds value to each colour channel. */
    public static native void doBrightness(int[] pixels, int value);

    /** Scales each channel's distance from mid-grey by value. */
    public static native void doContrast(int[] pixels, float value);

    /** Moves each channel away from (value above 1) or towards (below 1) the pixel's grey. */
    public static native void doSaturation(int[] pixels, float value);

    /** Adds depth times the factor of each channel. */
    public static native void doColorOverlay(int[] pixels, int depth, float red, float green, float blue);
}
