/*
 * Launches the app's launcher activity under Robolectric and writes a PNG of its drawn window.
 * launcherIntent asks the package manager for the launch intent of the app's own package. start
 * loads the class that intent names, runs the activity through setup, then draws its decor view
 * into a bitmap and saves it.
 */
package photo.editor.effect.mencamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric
 * and saves a screenshot of its screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The intent the launcher sends, as the manifest declares it. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void start() throws Exception {
        Intent intent = launcherIntent();
        // The class is loaded by the component's name; asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has its size before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; screenshot: " + file);
    }
}
