/*
 * The launcher starts the editing flow. The pick button sends an ACTION_PICK chooser for images
 * with request code 110. When that returns with a URI, onActivityResult decodes the image into
 * BitmapHolder.bitmap and opens CropImageActivity, which reads it from there. The second button
 * opens the list of saved pictures. sharedText is a static handed between screens: other screens
 * set it before ShareActivity starts, and ShareActivity reads it in onCreate.
 */
package photo.editor.effect.mencamera.Activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import photo.editor.effect.mencamera.R;
import photo.editor.effect.mencamera.Utilities.BitmapHolder;

/**
 * The launcher: pick a photo to edit, or open the saved pictures.
 */
public class MainHome extends AppCompatActivity {

    /** Path of the saved picture that ShareActivity shows. */
    public static String sharedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_PICK);
                // The code 110 must match the check in onActivityResult, or the result is ignored.
                startActivityForResult(Intent.createChooser(i, "Select Picture"), 110);
            }
        });
        findViewById(R.id.btn_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainHome.this, MyCreationActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no URI ends here, and no screen opens.
        if (requestCode == 110 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the stream once decoding ends, whether it succeeds or
            // throws.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // This is stored before the crop screen starts because CropImageActivity reads
                // BitmapHolder.bitmap in its onCreate.
                BitmapHolder.bitmap = BitmapFactory.decodeStream(in);
                startActivity(new Intent(MainHome.this, CropImageActivity.class));
            } catch (IOException e) {
                // When the URI can't be read, the user stays on this screen.
                e.printStackTrace();
            }
        }
    }
}
