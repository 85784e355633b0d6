/*
 * Robolectric tests of the second edit screen and the share screen, each begun from
 * Flow.secondController, which saves an edited picture from the editor. Texts come in through the
 * text screen and stand as EditControl stickers in the second screen's frame. A private inEdit
 * flag, read by reflection, tells which sticker is in its edit state. Saving writes the frame as a
 * PNG whose path lands in MainHome.sharedText, and the share screen shows that file and sends it
 * as a content URI.
 */
package photo.editor.effect.mencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import photo.editor.effect.mencamera.Activities.AddTextActivity;
import photo.editor.effect.mencamera.Activities.ImageEditingActivity;
import photo.editor.effect.mencamera.Activities.MainHome;
import photo.editor.effect.mencamera.Activities.MyCreationActivity;
import photo.editor.effect.mencamera.Activities.SecondEditActivity;
import photo.editor.effect.mencamera.Activities.ShareActivity;

import unnamed.EditControl;

@RunWith(RobolectricTestRunner.class)
public class SecondShareTest {

    /** Adds a text through the text screen and comes back to the second screen. */
    static void addText(ActivityController<SecondEditActivity> second, String text) {
        second.get().findViewById(R.id.btn_add_text).performClick();
        AddTextActivity screen = Flow.next(second.get(), AddTextActivity.class);
        TextTest.type(screen, text);
        screen.findViewById(R.id.done).performClick();
        // Pausing and resuming the second screen brings it back from the text screen, and the
        // looper is drained so posted work runs.
        second.pause().resume();
        Flow.idle();
    }

    static boolean inEdit(EditControl sticker) throws Exception {
        // Reads the private inEdit flag by reflection, so renaming the field makes the test fail
        // with an exception.
        java.lang.reflect.Field field = EditControl.class.getDeclaredField("inEdit");
        field.setAccessible(true);
        return field.getBoolean(sticker);
    }

    static Bitmap render(FrameLayout frame) {
        // Draws the frame at its laid-out size, so the bitmap is what the frame shows now.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** Adds one text to the second screen and saves: the share screen that opens. */
    static ShareActivity save(ActivityController<SecondEditActivity> second) {
        addText(second, "Hello");
        second.get().findViewById(R.id.btn_save).performClick();
        return Flow.next(second.get(), ShareActivity.class);
    }

    @Test
    public void textsStandAsStickersThatMoveAndLeaveEdit() throws Exception {
        ActivityController<SecondEditActivity> second = Flow.secondController();
        FrameLayout frame = second.get().findViewById(R.id.fl_second);
        Bitmap plain = render(frame);
        addText(second, "One");
        addText(second, "Two");
        assertNull(SecondEditActivity.textBitmap);
        // One child was there before the two texts, and each text adds one sticker rather than a
        // bitmap.
        assertEquals(3, frame.getChildCount());
        EditControl first = (EditControl) frame.getChildAt(1);
        EditControl newest = (EditControl) frame.getChildAt(2);
        // The newest sticker is the one the static editControl points to, and it is the only one
        // in edit state.
        assertSame(newest, ImageEditingActivity.editControl);
        assertFalse(inEdit(first));
        assertTrue(inEdit(newest));

        Bitmap before = render(frame);
        assertFalse(before.sameAs(plain));
        float middle = frame.getWidth() / 2f;
        // A drag from the centre moves by (40, 60) and changes the drawing, while the sticker
        // stays in edit.
        Flow.drag(frame, middle, middle, middle + 40, middle + 60);
        Bitmap after = render(frame);
        assertFalse(after.sameAs(before));
        assertTrue(inEdit(newest));

        // With a single point the drag is a down and an up at (2, 2) with no move; tapping there
        // ends the edit state.
        Flow.drag(frame, 2, 2);
        assertFalse(inEdit(newest));
        // Resuming again adds no sticker.
        second.pause().resume();
        assertEquals(3, frame.getChildCount());
    }

    @Test
    public void saveWritesPictureWithTextAndOpensShare() throws Exception {
        ActivityController<SecondEditActivity> second = Flow.secondController();
        FrameLayout frame = second.get().findViewById(R.id.fl_second);
        Bitmap plain = render(frame);
        save(second);
        // sharedText holds the saved file's path.
        File file = new File(MainHome.sharedText);
        assertEquals(MyCreationActivity.getCreationsFolder(second.get()), file.getParentFile());
        assertTrue(file.getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(file.getPath());
        assertEquals(frame.getWidth(), png.getWidth());
        // The pixel at (3, 3) matches the plain frame, while the picture as a whole differs
        // because of the text.
        assertEquals(plain.getPixel(3, 3), png.getPixel(3, 3));
        assertFalse(png.sameAs(plain));
        // The border goes with the edit state, which save ends.
        assertFalse(inEdit(ImageEditingActivity.editControl));
        // With edit ended, the file matches what the frame now draws, and its centre is opaque.
        assertTrue(png.sameAs(render(frame)));
        assertEquals(255, Color.alpha(png.getPixel(png.getWidth() / 2, png.getHeight() / 2)));
    }

    @Test
    public void shareScreenShowsPictureAndSharesContentUri() throws Exception {
        ShareActivity share = save(Flow.secondController());
        ImageView picture = share.findViewById(R.id.share_img);
        assertNotNull(picture.getDrawable());
        // The shown drawable is as wide as the saved file.
        assertEquals(BitmapFactory.decodeFile(MainHome.sharedText).getWidth(),
                picture.getDrawable().getIntrinsicWidth());
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("photo.editor.effect.mencamera.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(new File(MainHome.sharedText).getName()));
    }
}
