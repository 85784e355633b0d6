/*
 * Robolectric tests drive the photo editor screen the way a user reaches it. Each test gets an
 * editor from Flow.editor, which goes through the launcher pick and the crop on a 120 x 80 picture
 * where every pixel has its own colour. The helpers tap list items and then drain the main looper,
 * so posted work lands before any assert. They also read back shown bitmaps, slider progress and
 * colour matrices. BitmapHolder.bitmap is the cropped photo the editor starts from, and many
 * checks compare the screen with it to show that effects, resets and adjustments leave it as it
 * was or bring it back.
 */
package photo.editor.effect.mencamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photo.editor.effect.mencamera.Activities.CropImageActivity;
import photo.editor.effect.mencamera.Activities.ImageEditingActivity;
import photo.editor.effect.mencamera.Activities.SecondEditActivity;
import photo.editor.effect.mencamera.Utilities.BitmapHolder;
import photo.editor.effect.mencamera.Utilities.HorizontalListView;
import photo.editor.effect.mencamera.Utilities.HueFilter;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * The generic return lets each caller take the view as the type it assigns to, so a wrong id
     * or type fails only at that assignment, as a ClassCastException.
     */
    private static <T extends View> T view(ImageEditingActivity editor, int id) {
        return editor.findViewById(id);
    }

    private static void tap(ImageEditingActivity editor, int listId, int position) {
        HorizontalListView list = view(editor, listId);
        // No row view is passed, so the list's item-click handling has only the position and id to
        // work from, both set to the same number.
        list.performItemClick(null, position, position);
        // Runs everything queued on the main looper, so work the click posted is done before the
        // test reads the screen.
        Flow.idle();
    }

    /**
     * Works only for filters built from a colour matrix. The array is the 4 x 5 matrix row by row:
     * index 0 is red from red, 4 the red offset, 5 green from red and 10 blue from red.
     */
    private static float[] matrix(ColorFilter filter) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) filter).getColorMatrix(matrix);
        return matrix.getArray();
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so pixel (x, y) lands at index y * width + x.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static int seek(ImageEditingActivity editor, int id) {
        return ((SeekBar) view(editor, id)).getProgress();
    }

    @Test
    public void cropShowsCentredSquareOnBlurredCopy() throws Exception {
        Bitmap picture = Flow.picture();
        ImageEditingActivity editor = Flow.editor(picture);
        Bitmap photo = Flow.shown(view(editor, R.id.fl_gallery_img));
        assertTrue(photo.sameAs(BitmapHolder.bitmap));
        // The 120 x 80 picture is cut to a square as tall as it is, 80 x 80.
        assertEquals(80, photo.getWidth());
        assertEquals(80, photo.getHeight());
        // The crop is centred: (120 - 80) / 2 = 20 columns are dropped on the left, so the crop's
        // first pixel is the picture's pixel at x = 20.
        assertEquals(picture.getPixel(20, 0), photo.getPixel(0, 0));
        // The blurred copy behind the photo has the same width but different pixels.
        Bitmap blurred = Flow.shown(view(editor, R.id.blurbg));
        assertEquals(80, blurred.getWidth());
        assertFalse(blurred.sameAs(photo));
        assertEquals(picture.getPixel(20, 0), photo.getPixel(0, 0));
    }

    @Test
    public void frameShowsAndNoFrameHides() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        ImageView frame = view(editor, R.id.frame_img);
        assertEquals(View.GONE, frame.getVisibility());
        // Position 3 shows the view with the frame drawable of the same number.
        tap(editor, R.id.hlv_frame, 3);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(R.drawable.frame_00003, shadowOf(frame.getDrawable()).getCreatedFromResId());
        // Position 0 is the no-frame item.
        tap(editor, R.id.hlv_frame, 0);
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void effectsDifferAndNeverStack() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        ImageView photo = view(editor, R.id.fl_gallery_img);
        List<int[]> results = new ArrayList<>();
        // Index 0 holds the untouched photo and index n the result of effect n, so results.get(3)
        // below is effect 3.
        results.add(pixels(BitmapHolder.bitmap));
        for (int effect = 1; effect <= 16; effect++) {
            tap(editor, R.id.hlv_effect, effect);
            int[] result = pixels(Flow.shown(photo));
            // Each effect must differ from the photo and from every effect before it, giving 16
            // distinct results in all.
            for (int[] earlier : results) {
                assertFalse("effect " + effect, Arrays.equals(earlier, result));
            }
            results.add(result);
        }
        // Picking effect 3 again after effect 16 must give the first effect-3 pixels, which holds
        // only if each effect starts from the base photo and not from the last result.
        tap(editor, R.id.hlv_effect, 3);
        assertArrayEquals(results.get(3), pixels(Flow.shown(photo)));
        tap(editor, R.id.hlv_effect, 0);
        // Position 0 puts the holder's bitmap back, and its pixels still match the first capture,
        // so no effect wrote into it.
        assertTrue(Flow.shown(photo).sameAs(BitmapHolder.bitmap));
        assertArrayEquals(results.get(0), pixels(BitmapHolder.bitmap));
    }

    @Test
    public void overlayShowsWithOpacityAndFirstItemHides() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        ImageView overlay = view(editor, R.id.overlay_img);
        SeekBar opacity = view(editor, R.id.seek_opacity);
        // Opens the overlay tool before its list is used.
        editor.findViewById(R.id.overlay).performClick();
        tap(editor, R.id.hlv_overlay, 2);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, opacity.getVisibility());
        assertEquals(R.drawable.effect_00002, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        assertEquals(255, opacity.getMax());
        // Opacity maps straight to alpha on a 0-255 scale: 51 / 255 = 0.2.
        opacity.setProgress(51);
        assertEquals(0.2f, overlay.getAlpha(), 0.001f);
        // Position 0 hides both the overlay and its opacity slider.
        tap(editor, R.id.hlv_overlay, 0);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, opacity.getVisibility());
    }

    @Test
    public void slidersFilterSaveKeepsBackRestores() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        ImageView photo = view(editor, R.id.fl_gallery_img);
        // The adjust button opens the slider panel; saturation starts at 256, its neutral value.
        editor.findViewById(R.id.adjust).performClick();
        assertEquals(View.VISIBLE, view(editor, R.id.ll_adjust).getVisibility());
        assertEquals(256, seek(editor, R.id.seek_saturation));
        ((SeekBar) view(editor, R.id.seek_brightness)).setProgress(150);
        // Brightness progress 150 becomes an offset of 150 - 100 = 50, with contrast and
        // saturation still neutral at 1.
        assertArrayEquals(matrix(editor.buildColorFilter(1f, 50, 1f)), matrix(photo.getColorFilter()), 0);
        editor.findViewById(R.id.contrast).performClick();
        ((SeekBar) view(editor, R.id.seek_contrast)).setProgress(120);
        // Contrast progress 120 becomes a factor of 120 / 100 = 1.2 and keeps the brightness
        // already set.
        assertArrayEquals(matrix(editor.buildColorFilter(1.2f, 50, 1f)), matrix(photo.getColorFilter()), 0);
        editor.findViewById(R.id.saturation).performClick();
        ((SeekBar) view(editor, R.id.seek_saturation)).setProgress(128);
        // Saturation progress 128 becomes 128 / 256 = 0.5.
        assertArrayEquals(matrix(editor.buildColorFilter(1.2f, 50, 0.5f)), matrix(photo.getColorFilter()), 0);
        // Hue turns the colours left by the other three sliders.
        ColorMatrix all = new ColorMatrix(matrix(photo.getColorFilter()));
        // The expected matrix is the current filter followed by a 90 degree turn; the tolerance
        // covers float rounding in the product.
        all.postConcat(HueFilter.matrix(90));
        editor.findViewById(R.id.hue).performClick();
        ((SeekBar) view(editor, R.id.seek_hue)).setProgress(90);
        assertArrayEquals(all.getArray(), matrix(photo.getColorFilter()), 1e-5f);
        // While the panel is open, save closes it and starts no screen, and the slider values
        // become the saved state.
        editor.findViewById(R.id.save).performClick();
        assertEquals(View.GONE, view(editor, R.id.ll_adjust).getVisibility());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.findViewById(R.id.adjust).performClick();
        ((SeekBar) view(editor, R.id.seek_brightness)).setProgress(20);
        ((SeekBar) view(editor, R.id.seek_hue)).setProgress(10);
        // Back with the panel open closes the panel instead of leaving the screen. It returns
        // every slider and the filter to what save kept, dropping the brightness 20 and hue 10 set
        // since.
        editor.onBackPressed();
        assertEquals(View.GONE, view(editor, R.id.ll_adjust).getVisibility());
        assertFalse(editor.isFinishing());
        assertEquals(150, seek(editor, R.id.seek_brightness));
        assertEquals(120, seek(editor, R.id.seek_contrast));
        assertEquals(128, seek(editor, R.id.seek_saturation));
        assertEquals(90, seek(editor, R.id.seek_hue));
        assertArrayEquals(all.getArray(), matrix(photo.getColorFilter()), 1e-5f);
    }

    @Test
    public void savedZeroStaysAndNegativeFallsBackToNeutral() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        editor.findViewById(R.id.adjust).performClick();
        ((SeekBar) view(editor, R.id.seek_saturation)).setProgress(0);
        // Saturation 0 is saved as a real value.
        editor.findViewById(R.id.save).performClick();
        editor.findViewById(R.id.adjust).performClick();
        ((SeekBar) view(editor, R.id.seek_saturation)).setProgress(400);
        editor.onBackPressed();
        // Back restores the saved 0 rather than treating it as unset.
        assertEquals(0, seek(editor, R.id.seek_saturation));
        // Negative saved values are out of range, and reapplying them must put the sliders at
        // their neutral positions: 100, 100 and 0.
        editor.savedBrightness = -1;
        editor.savedContrast = -3;
        editor.savedHue = -5;
        editor.reapplySavedAdjustments();
        assertEquals(100, seek(editor, R.id.seek_brightness));
        assertEquals(100, seek(editor, R.id.seek_contrast));
        assertEquals(0, seek(editor, R.id.seek_hue));
    }

    @Test
    public void colorFilterRules() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        // Contrast scales each channel: red 200 becomes 150 at 0.75, and saturation 1 keeps it.
        float[] m = matrix(editor.buildColorFilter(0.75f, 0, 1f));
        assertEquals(150f, m[0] * 200 + m[4], 0.01f);
        // Green out of a pure red input stays 0 at saturation 1, so contrast does not mix
        // channels.
        assertEquals(0f, m[5] * 200 + m[9], 0.01f);
        // Saturation 0 makes every channel the same grey; brightness is added on the 0-255 scale.
        m = matrix(editor.buildColorFilter(1f, 50, 0f));
        // Each of the three rows is applied to the input (100, 0, 0).
        float red = m[0] * 100 + m[4];
        assertEquals(red, m[5] * 100 + m[9], 0.01f);
        assertEquals(red, m[10] * 100 + m[14], 0.01f);
        // The expected grey comes from (150, 50, 50) weighted by 0.213, 0.715 and 0.072: 31.95 +
        // 35.75 + 3.6 = 71.3.
        assertEquals(0.213f * 150 + 0.715f * 50 + 0.072f * 50, red, 0.01f);
    }

    @Test
    public void hueTurnsColoursAndZeroKeepsThem() {
        assertArrayEquals(new ColorMatrix().getArray(), HueFilter.matrix(0).getArray(), 1e-6f);
        // A full turn gets back to identity only within rounding error, hence a looser tolerance
        // than for 0.
        assertArrayEquals(new ColorMatrix().getArray(), HueFilter.matrix(360).getArray(), 1e-5f);
        // Half a turn takes pure red towards cyan.
        float[] m = HueFilter.matrix(180).getArray();
        // Index 0 is red out of red, while 5 and 10 are green and blue out of red: red nearly
        // vanishes while the other two rise.
        assertTrue(m[0] < 0.1f);
        assertTrue(m[5] > 0.3f && m[10] > 0.3f);
    }

    @Test
    public void resetYesRevertsNoKeeps() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        ImageView frame = view(editor, R.id.frame_img);
        FrameLayout stickers = view(editor, R.id.fl_sticker);
        tap(editor, R.id.hlv_frame, 2);
        tap(editor, R.id.hlv_effect, 4);
        // A sticker is added straight to the sticker layer, so reset has one to clear.
        stickers.addView(new View(editor));
        editor.findViewById(R.id.adjust).performClick();
        ((SeekBar) view(editor, R.id.seek_brightness)).setProgress(170);

        editor.findViewById(R.id.reset).performClick();
        // The negative answer must leave the frame, the sticker and the slider as they were.
        Flow.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, stickers.getChildCount());
        assertEquals(170, seek(editor, R.id.seek_brightness));

        editor.findViewById(R.id.reset).performClick();
        // The positive answer removes the frame and stickers and shows the holder's photo without
        // the effect. It also puts every slider at neutral: 100, 100, 256 and 0.
        Flow.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(0, stickers.getChildCount());
        assertTrue(Flow.shown(view(editor, R.id.fl_gallery_img)).sameAs(BitmapHolder.bitmap));
        assertEquals(100, seek(editor, R.id.seek_brightness));
        assertEquals(100, seek(editor, R.id.seek_contrast));
        assertEquals(256, seek(editor, R.id.seek_saturation));
        assertEquals(0, seek(editor, R.id.seek_hue));
        // The neutral sliders leave every colour as it is.
        assertArrayEquals(new ColorMatrix().getArray(), matrix(((ImageView) view(editor, R.id.fl_gallery_img)).getColorFilter()), 1e-6f);
        // After reset the effect list is visible, though the adjust panel was the last one opened.
        assertEquals(View.VISIBLE, view(editor, R.id.hlv_effect).getVisibility());
    }

    @Test
    public void galleryPickComesBackCropped() throws Exception {
        // Keeps the controller so the editor can be paused and resumed after the crop.
        ActivityController<ImageEditingActivity> controller = Flow.editorController(Flow.picture());
        ImageEditingActivity editor = controller.get();
        Bitmap before = BitmapHolder.bitmap;
        editor.findViewById(R.id.gallery).performClick();
        // Picking from the editor's gallery button sets the static cropRequested flag while the
        // crop screen is open.
        Flow.pick(editor, Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888));
        assertTrue(ImageEditingActivity.cropRequested);
        CropImageActivity crop = Flow.next(editor, CropImageActivity.class);
        // Cropping for the editor finishes the crop screen without starting another screen, and
        // clears the flag.
        crop.findViewById(R.id.btn_crop).performClick();
        assertTrue(crop.isFinishing());
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertFalse(ImageEditingActivity.cropRequested);
        // After a pause and resume, the editor shows the new holder bitmap, cut square from the 60
        // x 90 pick.
        controller.pause().resume();
        Bitmap photo = Flow.shown(view(editor, R.id.fl_gallery_img));
        assertNotEquals(before, photo);
        assertEquals(BitmapHolder.bitmap, photo);
        assertEquals(photo.getWidth(), photo.getHeight());
    }

    @Test
    public void dragMovesPhoto() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        ImageView photo = view(editor, R.id.fl_gallery_img);
        float[] before = new float[9];
        photo.getImageMatrix().getValues(before);
        // The drag goes down at (50, 50), through (70, 60), to (80, 80). That is a total move of
        // 30 in x and 30 in y, which shifts the translation by the same amount and leaves the
        // scale.
        Flow.drag(photo, 50, 50, 70, 60, 80, 80);
        float[] after = new float[9];
        photo.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 30, after[Matrix.MTRANS_Y], 0.01f);
        assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void pinchZoomsPhotoAroundFingers() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        ImageView photo = view(editor, R.id.fl_gallery_img);
        float[] before = new float[9];
        photo.getImageMatrix().getValues(before);
        long t = SystemClock.uptimeMillis();
        // The first finger goes down, then a second at (100, 200), 100 pixels apart; the second
        // pointer's index sits in the action's high bits.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 200));
        // Spreading to 50 and 250 doubles the gap from 100 to 200, so the scale doubles.
        photo.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_MOVE, 50, 250));
        float[] after = new float[9];
        photo.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MSCALE_X] * 2, after[Matrix.MSCALE_X], 0.001f);
        assertEquals(before[Matrix.MSCALE_Y] * 2, after[Matrix.MSCALE_Y], 0.001f);
    }

    /** Two fingers on one line, at x = 100 with the given y values. */
    private static MotionEvent fingers(long t, int action, float y0, float y1) {
        // Pointer ids 0 and 1 match the index shifted into the pointer-down action.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            properties[i].id = i;
            coords[i].x = 100;
        }
        coords[0].y = y0;
        coords[1].y = y1;
        // Builds two pointers with no meta or button state, precision 1, and zero device id, edge
        // flags, source and flags.
        return MotionEvent.obtain(t, t, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void saveCapturesSquareAndOpensSecondScreen() throws Exception {
        ImageEditingActivity editor = Flow.editor(Flow.picture());
        // Frame 1 is put on so the corner of the capture shows it.
        tap(editor, R.id.hlv_frame, 1);
        View square = view(editor, R.id.fl_main);
        // With no panel open, save captures the square view into the static editedBitmap and opens
        // the second screen.
        editor.findViewById(R.id.save).performClick();
        Bitmap edited = ImageEditingActivity.editedBitmap;
        assertEquals(square.getWidth(), edited.getWidth());
        assertEquals(edited.getWidth(), edited.getHeight());
        int frameColour = BitmapHolder.bitmap.getPixel(0, 0);
        // A pixel near the corner differs from the photo's corner and is opaque, so the frame is
        // drawn into the capture.
        assertNotEquals(frameColour, edited.getPixel(1, 1));
        assertEquals(255, Color.alpha(edited.getPixel(1, 1)));
        // The centre matches the 80 x 80 photo's centre (40, 40) within 8 per channel, which
        // allows for scaling the photo to the view's size.
        int middle = edited.getPixel(edited.getWidth() / 2, edited.getHeight() / 2);
        int expected = BitmapHolder.bitmap.getPixel(40, 40);
        assertEquals(Color.red(expected), Color.red(middle), 8);
        assertEquals(Color.green(expected), Color.green(middle), 8);
        Flow.next(editor, SecondEditActivity.class);
    }
}
