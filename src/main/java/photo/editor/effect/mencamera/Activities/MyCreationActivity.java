/*
 * Builds the list of saved pictures from the creations folder under the app's internal files
 * directory and hands their absolute paths to CreationAdapter in a vertical RecyclerView.
 * SecondEditActivity writes into the same folder through getCreationsFolder. noImageLayout is kept
 * static so that code outside this screen can switch the empty-state view.
 */
package photo.editor.effect.mencamera.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import photo.editor.effect.mencamera.R;

import unnamed.CreationAdapter;

/**
 * Lists the saved pictures, oldest first.
 */
public class MyCreationActivity extends AppCompatActivity {

    /** Shown when there are no pictures; DeleteConfirmListener shows it after the last delete. */
    public static View noImageLayout;

    /** Where the second screen saves the pictures; the FileProvider paths cover it. */
    public static File getCreationsFolder(Context context) {
        // The folder is only named here, not created; SecondEditActivity.save calls mkdirs.
        return new File(context.getFilesDir(), "creations");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        noImageLayout = findViewById(R.id.ll_no_image);
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null while the folder doesn't exist yet, before the first save, and
        // the list then stays empty.
        File[] files = getCreationsFolder(this).listFiles();
        if (files != null) {
            // The sort compares path names as text, so Creation_1.png comes before Creation_2.png.
            Arrays.sort(files);
            for (File file : files) {
                // Only PNG files become rows.
                if (file.getName().endsWith(".png")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        noImageLayout.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.rv_creations);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CreationAdapter(this, paths));
    }
}
