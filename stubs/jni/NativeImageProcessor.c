/* Stand-in for the photo-filter library's native part: per-pixel work on ARGB ints, in place,
 * for com.zomato.photofilters.imageprocessors.NativeImageProcessor. Alpha is kept. */
#include <jni.h>

static int clamp(float v)
{
    return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
}

/* Runs body once a pixel with r, g, b as floats, then writes them back clamped. */
#define EACH_PIXEL(body)                                                        \
    jsize n = (*env)->GetArrayLength(env, pixels);                              \
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);                   \
    for (jsize i = 0; i < n; i++) {                                             \
        unsigned int c = (unsigned int) p[i];                                   \
        float r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;          \
        body;                                                                   \
        p[i] = (jint) ((c & 0xff000000u) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b)); \
    }                                                                           \
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doBrightness(
        JNIEnv *env, jclass cls, jintArray pixels, jint value)
{
    EACH_PIXEL(r += value; g += value; b += value)
}

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doContrast(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat value)
{
    EACH_PIXEL(r = (r - 128) * value + 128; g = (g - 128) * value + 128; b = (b - 128) * value + 128)
}

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doSaturation(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat value)
{
    EACH_PIXEL(float grey = 0.299f * r + 0.587f * g + 0.114f * b;
               r = grey + (r - grey) * value; g = grey + (g - grey) * value; b = grey + (b - grey) * value)
}

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doColorOverlay(
        JNIEnv *env, jclass cls, jintArray pixels, jint depth, jfloat red, jfloat green, jfloat blue)
{
    EACH_PIXEL(r += depth * red; g += depth * green; b += depth * blue)
}
