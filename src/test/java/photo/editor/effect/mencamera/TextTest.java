/*
 * Robolectric tests of the add-text screen opened from the second edit screen. Each test opens it
 * through textScreen and usually types text with type. It then clicks list items, buttons and seek
 * bars and checks the preview TextView, which panels are visible, and what the screen hands back.
 * The captured result is read from static fields (SecondEditActivity.textBitmap,
 * BitmapHolder.textAlpha); the empty-input and close tests expect textBitmap to be null.
 */
package photo.editor.effect.mencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.effect.mencamera.Activities.AddTextActivity;
import photo.editor.effect.mencamera.Activities.SecondEditActivity;
import photo.editor.effect.mencamera.Utilities.BitmapHolder;
import photo.editor.effect.mencamera.Utilities.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /** The text screen as the second screen's button opens it. */
    static AddTextActivity textScreen() throws Exception {
        SecondEditActivity second = Flow.secondScreen();
        second.findViewById(R.id.btn_add_text).performClick();
        return Flow.next(second, AddTextActivity.class);
    }

    /**
     * Setting the text alone leaves the preview empty, as the first test shows; the editDone click
     * is what copies the text into it.
     */
    static void type(AddTextActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.edittext)).setText(text);
        screen.findViewById(R.id.editDone).performClick();
    }

    /**
     * Passes a null view and the position as both position and id, so the list's item-click
     * handling sees the tapped index without a drawn row.
     */
    private static void tap(AddTextActivity screen, int listId, int position) {
        ((HorizontalListView) screen.findViewById(listId)).performItemClick(null, position, position);
    }

    /**
     * Requires exactly one StyleSpan over the preview text, so a test fails if style spans pile up
     * instead of replacing each other.
     */
    private static int style(TextView preview) {
        StyleSpan[] spans = ((Spanned) preview.getText()).getSpans(0, preview.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getStyle();
    }

    @Test
    public void typedTextReachesPreviewOnDoneTyping() throws Exception {
        AddTextActivity screen = textScreen();
        TextView preview = screen.findViewById(R.id.resultTextview);
        ((EditText) screen.findViewById(R.id.edittext)).setText("Hello");
        // The preview stays empty until editDone is clicked.
        assertEquals("", preview.getText().toString());
        screen.findViewById(R.id.editDone).performClick();
        assertEquals("Hello", preview.getText().toString());
    }

    @Test
    public void fontColourTextureAndBackgroundChangePreview() throws Exception {
        AddTextActivity screen = textScreen();
        type(screen, "Hello");
        TextView preview = screen.findViewById(R.id.resultTextview);
        // Three font paths under font/ are expected; tapping entry 1 must replace the typeface
        // object.
        assertEquals(3, AddTextActivity.fontFiles.length);
        assertTrue(AddTextActivity.fontFiles[0].startsWith("font/"));
        Typeface before = preview.getTypeface();
        tap(screen, R.id.fontGV, 1);
        assertNotSame(before, preview.getTypeface());

        // Colour entry 2 is applied as a BitmapShader and puts the preview on a software layer;
        // texture entry 4 then installs a different shader.
        tap(screen, R.id.colorGV, 2);
        Shader colour = preview.getPaint().getShader();
        assertTrue(colour instanceof BitmapShader);
        assertEquals(View.LAYER_TYPE_SOFTWARE, preview.getLayerType());
        tap(screen, R.id.textureGv, 4);
        assertTrue(preview.getPaint().getShader() instanceof BitmapShader);
        assertNotSame(colour, preview.getPaint().getShader());

        tap(screen, R.id.bgGV, 3);
        // Background entry 3 uses textColors[3]. Toggling to OFF hides the background list and
        // sets colour 0 (transparent); toggling back to ON shows the list again.
        assertEquals(screen.textColors[3], ((ColorDrawable) preview.getBackground()).getColor());
        Button toggle = screen.findViewById(R.id.bgonoff);
        assertEquals("ON", toggle.getText().toString());
        toggle.performClick();
        assertEquals("OFF", toggle.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.bgGV).getVisibility());
        assertEquals(0, ((ColorDrawable) preview.getBackground()).getColor());
        toggle.performClick();
        assertEquals("ON", toggle.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bgGV).getVisibility());
    }

    @Test
    public void opacitySizeAndShadowChangePreview() throws Exception {
        AddTextActivity screen = textScreen();
        type(screen, "Hello");
        TextView preview = screen.findViewById(R.id.resultTextview);
        ((SeekBar) screen.findViewById(R.id.seek_opacity)).setProgress(51);
        assertEquals(0.2f, preview.getAlpha(), 0.001f);
        ((SeekBar) screen.findViewById(R.id.seek_size)).setProgress(60);
        assertEquals(60f, preview.getTextSize(), 0.01f);
        View shadow = screen.findViewById(R.id.text_shadow);
        // The shadow button toggles: the first click sets a black shadow of radius 3, the second
        // click sets the radius back to 0.
        shadow.performClick();
        assertEquals(3f, preview.getShadowRadius(), 0f);
        assertEquals(Color.BLACK, preview.getShadowColor());
        shadow.performClick();
        assertEquals(0f, preview.getShadowRadius(), 0f);
    }

    @Test
    public void stylesReplaceEachOtherAndNormalClearsLines() throws Exception {
        AddTextActivity screen = textScreen();
        type(screen, "Hello");
        TextView preview = screen.findViewById(R.id.resultTextview);
        screen.findViewById(R.id.boldtext).performClick();
        assertEquals(Typeface.BOLD, style(preview));
        screen.findViewById(R.id.italictext).performClick();
        assertEquals(Typeface.ITALIC, style(preview));
        screen.findViewById(R.id.underlinetext).performClick();
        screen.findViewById(R.id.striketext).performClick();
        // Underline and strike-through are checked as paint flags, not as spans. normal must set
        // the style span to NORMAL and clear both flags.
        int lines = Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
        assertEquals(lines, preview.getPaintFlags() & lines);
        screen.findViewById(R.id.normaltext).performClick();
        assertEquals(Typeface.NORMAL, style(preview));
        assertEquals(0, preview.getPaintFlags() & lines);
    }

    @Test
    public void tabsShowOnePanelAtATime() throws Exception {
        AddTextActivity screen = textScreen();
        int[] panels = {R.id.textfontLL, R.id.textcolorLL, R.id.textbgLL, R.id.textopacityLL,
                R.id.textureLL, R.id.textsizeLL, R.id.editorLL};
        int[] tabs = {R.id.text_font, R.id.text_color, R.id.text_bg, R.id.text_opacity,
                R.id.text_bg_texture, R.id.text_size, R.id.text_editor};
        // Tabs are clicked from last to first, so each click must also hide the panel the previous
        // click opened; after each click only the panel at index open is VISIBLE.
        for (int open = tabs.length - 1; open >= 0; open--) {
            screen.findViewById(tabs[open]).performClick();
            for (int i = 0; i < panels.length; i++) {
                assertEquals(i == open ? View.VISIBLE : View.GONE, screen.findViewById(panels[i]).getVisibility());
            }
        }
        // The shadow tab opens no panel and leaves all seven panels GONE.
        screen.findViewById(R.id.text_shadow).performClick();
        for (int panel : panels) {
            assertEquals(View.GONE, screen.findViewById(panel).getVisibility());
        }
    }

    @Test
    public void doneCapturesTextWithItsAlpha() throws Exception {
        AddTextActivity screen = textScreen();
        type(screen, "Hello");
        TextView preview = screen.findViewById(R.id.resultTextview);
        ((SeekBar) screen.findViewById(R.id.seek_opacity)).setProgress(102);
        int width = preview.getWidth();
        screen.findViewById(R.id.done).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0.4f, BitmapHolder.textAlpha, 0.001f);
        Bitmap text = SecondEditActivity.textBitmap;
        assertEquals(width, text.getWidth());
        int dark = 0;
        // Counts pixels in the middle row whose alpha is above 128, to show that the bitmap holds
        // drawn text.
        for (int x = 0; x < text.getWidth(); x++) {
            if (Color.alpha(text.getPixel(x, text.getHeight() / 2)) > 128) {
                dark++;
            }
        }
        assertTrue(dark > 0);
    }

    @Test
    public void emptyDoneShowsErrorAndStays() throws Exception {
        AddTextActivity screen = textScreen();
        // With no text typed, done sets an error on the edit field, does not finish the screen and
        // sets no bitmap.
        screen.findViewById(R.id.done).performClick();
        assertEquals("Please Enter Something !!",
                ((EditText) screen.findViewById(R.id.edittext)).getError().toString());
        assertFalse(screen.isFinishing());
        assertNull(SecondEditActivity.textBitmap);
    }

    @Test
    public void closeCancelsWithoutBitmap() throws Exception {
        AddTextActivity screen = textScreen();
        type(screen, "Hello");
        // close finishes the screen with RESULT_CANCELED even after text was typed, and leaves
        // textBitmap null.
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(AddTextActivity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(SecondEditActivity.textBitmap);
    }
}
