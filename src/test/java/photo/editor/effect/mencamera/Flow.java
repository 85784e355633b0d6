package photo.editor.effect.mencamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import photo.editor.effect.mencamera.Activities.CropImageActivity;
import photo.editor.effect.mencamera.Activities.ImageEditingActivity;
import photo.editor.effect.mencamera.Activities.MainHome;
import photo.editor.effect.mencamera.Activities.SecondEditActivity;

/** Walks the app as a user does, for the tests. */
public final class Flow {
    private Flow() {
    }

    /** 120 x 80: red grows to the right, green downwards, so every place has its own colour. */
    public static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 80; y++) {
                bitmap.setPixel(x, y, 0xff000064 | (x * 2) << 16 | (y * 3) << 8);
            }
        }
        return bitmap;
    }

    /** Saves the bitmap as a PNG file and returns its file:// URI. */
    public static Uri save(Bitmap bitmap, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The launcher screen. Every test has its own data folders, but FileProvider keeps the
     *  roots it first read in a static cache: that is emptied here, where each walk begins. */
    public static MainHome home() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(MainHome.class, StartApp.launcherIntent()).setup().get();
    }

    /** Opens the activity that from started last, checking it is of the given type. */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    /** Answers the gallery chooser that the activity opened with the picture. */
    public static void pick(Activity activity, Bitmap picture) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent target = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, target.getAction());
        assertEquals("image/*", target.getType());
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(save(picture, "picked.png")));
    }

    /** Launcher, pick, crop: the editor as it opens on the picture. */
    public static ImageEditingActivity editor(Bitmap picture) throws IOException {
        return editorController(picture).get();
    }

    public static ActivityController<ImageEditingActivity> editorController(Bitmap picture) throws IOException {
        MainHome home = home();
        home.findViewById(R.id.btn_pick).performClick();
        pick(home, picture);
        CropImageActivity crop = next(home, CropImageActivity.class);
        crop.findViewById(R.id.btn_crop).performClick();
        return open(crop, ImageEditingActivity.class);
    }

    /** The editor's save: the second screen on the edited picture. */
    public static SecondEditActivity secondScreen() throws IOException {
        return secondController().get();
    }

    public static ActivityController<SecondEditActivity> secondController() throws IOException {
        ImageEditingActivity editor = editor(picture());
        editor.findViewById(R.id.save).performClick();
        return open(editor, SecondEditActivity.class);
    }

    public static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Presses a button of the dialog on screen. */
    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A one-finger gesture on the view: down at the first point, moves through the rest, up. */
    public static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int last = xy.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }
}
