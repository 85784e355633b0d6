/*
 * Robolectric tests of the saved-pictures list and of the cache cleanup. They drive the screens as
 * a user would: pictures go into the creations folder, the launcher's button opens the list, rows
 * are read from the RecyclerView, and the row popup menus and dialogs are worked through Flow
 * helpers. The checks cover row order and titles, the empty state, opening the share screen from a
 * row, the content URI of a share, deleting with yes and with no, and emptying the cache when the
 * editor or text screen is destroyed.
 */
package photo.editor.effect.mencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photo.editor.effect.mencamera.Activities.AddTextActivity;
import photo.editor.effect.mencamera.Activities.ImageEditingActivity;
import photo.editor.effect.mencamera.Activities.MainHome;
import photo.editor.effect.mencamera.Activities.MyCreationActivity;
import photo.editor.effect.mencamera.Activities.SecondEditActivity;
import photo.editor.effect.mencamera.Activities.ShareActivity;
import photo.editor.effect.mencamera.Utilities.AppCleaner;

/**
 * Robolectric supplies the Android framework on the JVM, so the activities, views and files run in
 * these tests.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /** Saves pictures into the creations folder and opens the list from the launcher. */
    private static MyCreationActivity creations(String... names) throws Exception {
        // This is the same folder the app reads and writes, so the list sees the files placed
        // here.
        File folder = MyCreationActivity.getCreationsFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        for (String name : names) {
            // The file Flow.save writes is moved into the creations folder under the given name,
            // so each test controls the titles and their order.
            new File(Flow.save(Flow.picture(), name).getPath()).renameTo(new File(folder, name));
        }
        // Going through the launcher starts the list with the same intent the app uses.
        MainHome home = Flow.home();
        home.findViewById(R.id.btn_creations).performClick();
        return Flow.next(home, MyCreationActivity.class);
    }

    private static List<View> rows(MyCreationActivity activity) {
        // Idling lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns
        // null for a row that hasn't been laid out.
        Flow.idle();
        RecyclerView list = activity.findViewById(R.id.rv_creations);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.txtTitle)).getText().toString();
    }

    /**
     * A depth-first search that returns the first ListView in a window. Here that is the popup's
     * menu list.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a row's options popup and picks the item with the title. */
    private static void choose(View row, String title) {
        row.findViewById(R.id.ic_Options).performClick();
        Flow.idle();
        // The last window is taken as the popup the click just opened.
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = find(windows.get(windows.size() - 1));
        List<String> titles = new ArrayList<>();
        int position = -1;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            titles.add(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString());
            if (titles.get(i).equals(title)) {
                position = i;
            }
        }
        // Every row menu must offer both Share and Delete, whichever title is picked.
        assertTrue(titles.contains("Share") && titles.contains("Delete"));
        // The click uses the position found by its title, so the test doesn't depend on the menu
        // order.
        menu.performItemClick(menu.getChildAt(position), position, position);
        Flow.idle();
    }

    @Test
    public void listShowsOneRowPerPicture() throws Exception {
        MyCreationActivity activity = creations("Creation_1.png", "Creation_2.png");
        List<View> rows = rows(activity);
        assertEquals(2, rows.size());
        // The order follows the name sort in MyCreationActivity.
        assertEquals("Creation_1.png", title(rows.get(0)));
        assertEquals("Creation_2.png", title(rows.get(1)));
        // With rows present, the placeholder is hidden.
        assertEquals(View.GONE, MyCreationActivity.noImageLayout.getVisibility());
    }

    @Test
    public void noPicturesShowsEmptyState() throws Exception {
        // Calling it with no names opens the list with no saved pictures.
        creations();
        assertEquals(View.VISIBLE, MyCreationActivity.noImageLayout.getVisibility());
    }

    @Test
    public void tapOpensShareScreen() throws Exception {
        MyCreationActivity activity = creations("Creation_1.png");
        rows(activity).get(0).findViewById(R.id.iv_creationimage).performClick();
        Flow.next(activity, ShareActivity.class);
        // A tap on a row's image must hand the full path of its file to ShareActivity.
        assertEquals(new File(MyCreationActivity.getCreationsFolder(activity), "Creation_1.png").getPath(),
                MainHome.sharedText);
        // The tap must also set the cleaning flag.
        assertTrue(AppCleaner.isCleaning);
    }

    @Test
    public void shareSendsProviderContentUri() throws Exception {
        MyCreationActivity activity = creations("Creation_1.png");
        choose(rows(activity).get(0), "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is sent as a content URI through FileProvider, not as a file path.
        assertEquals("content", stream.getScheme());
        assertEquals("photo.editor.effect.mencamera.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("Creation_1.png"));
    }

    @Test
    public void deleteYesRemovesFileAndRowThenShowsEmptyState() throws Exception {
        MyCreationActivity activity = creations("Creation_1.png", "Creation_2.png");
        File folder = MyCreationActivity.getCreationsFolder(activity);
        choose(rows(activity).get(0), "Delete");
        // The positive button confirms the delete.
        Flow.answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(folder, "Creation_1.png").exists());
        List<View> rows = rows(activity);
        assertEquals(1, rows.size());
        assertEquals("Creation_2.png", title(rows.get(0)));
        // One picture is left, so the placeholder must still be hidden.
        assertEquals(View.GONE, MyCreationActivity.noImageLayout.getVisibility());
        choose(rows.get(0), "Delete");
        Flow.answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(folder, "Creation_2.png").exists());
        assertEquals(0, rows(activity).size());
        // Only after the last delete does the placeholder appear.
        assertEquals(View.VISIBLE, MyCreationActivity.noImageLayout.getVisibility());
    }

    @Test
    public void deleteNoKeepsFileAndRow() throws Exception {
        MyCreationActivity activity = creations("Creation_1.png");
        choose(rows(activity).get(0), "Delete");
        // The negative button must leave both the file and its row.
        Flow.answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(MyCreationActivity.getCreationsFolder(activity), "Creation_1.png").exists());
        assertEquals(1, rows(activity).size());
    }

    @Test
    public void leavingEditorOrTextScreenEmptiesCache() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        ActivityController<ImageEditingActivity> editor = Flow.editorController(Flow.picture());
        // The nested folder checks that the cleanup also empties subfolders.
        assertTrue(new File(cache, "dir/left.tmp").getParentFile().mkdirs());
        assertTrue(new File(cache, "dir/left.tmp").createNewFile());
        // Destroying the editor is expected to empty the cache.
        editor.pause().stop().destroy();
        assertEquals(0, cache.list().length);
        // The contents are gone, but the cache folder itself must remain.
        assertTrue(cache.isDirectory());

        SecondEditActivity second = Flow.secondScreen();
        second.findViewById(R.id.btn_add_text).performClick();
        ActivityController<AddTextActivity> text = Flow.open(second, AddTextActivity.class);
        // This file is created while the text screen is open, so its destroy has something to
        // remove.
        assertTrue(new File(cache, "left.tmp").createNewFile());
        text.pause().stop().destroy();
        // A null list would mean the cache folder itself was removed.
        assertNotNull(cache.list());
        assertEquals(0, cache.list().length);
    }
}
