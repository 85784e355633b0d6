/*
 * Robolectric tests of the launcher screen: the creations button opens the saved-works list, a
 * picked picture lands unchanged in BitmapHolder and leads to the crop screen, and a cancelled
 * pick starts nothing.
 */
package photo.editor.effect.mencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.effect.mencamera.Activities.CropImageActivity;
import photo.editor.effect.mencamera.Activities.MainHome;
import photo.editor.effect.mencamera.Activities.MyCreationActivity;
import photo.editor.effect.mencamera.Utilities.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

    @Test
    public void launcherOpensMyCreations() {
        MainHome home = Flow.home();
        home.findViewById(R.id.btn_creations).performClick();
        // Flow.next fails unless the last started screen is MyCreationActivity.
        Flow.next(home, MyCreationActivity.class);
    }

    @Test
    public void pickedPhotoReachesCrop() throws Exception {
        MainHome home = Flow.home();
        home.findViewById(R.id.btn_pick).performClick();
        Bitmap picture = Flow.picture();
        Flow.pick(home, picture);
        Flow.next(home, CropImageActivity.class);
        // The holder keeps the picked picture pixel for pixel.
        assertTrue(picture.sameAs(BitmapHolder.bitmap));
    }

    @Test
    public void cancelledPickStaysHome() {
        MainHome home = Flow.home();
        home.findViewById(R.id.btn_pick).performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        // Drops the chooser from the started list, so the check below sees only what the cancel
        // starts.
        shadowOf(home).getNextStartedActivity();
        // A cancel arrives with no data.
        shadowOf(home).receiveResult(request, MainHome.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
