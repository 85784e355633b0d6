package photo.editor.effect.mencamera.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import photo.editor.effect.mencamera.R;
import photo.editor.effect.mencamera.Utilities.BitmapHolder;

/**
 * Shows the picked photo and crops it to the editor's square.
 */
public class CropImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(BitmapHolder.bitmap);
        findViewById(R.id.btn_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is replaced before either branch, so the editor reads the square
                // whether it opens fresh or resumes.
                BitmapHolder.bitmap = cropSquare(BitmapHolder.bitmap);
                // A photo picked from inside the editor goes back to it: its onResume shows
                // the new bitmap. Otherwise the editor opens now.
                if (ImageEditingActivity.cropRequested) {
                    ImageEditingActivity.cropRequested = false;
                } else {
                    startActivity(new Intent(CropImageActivity.this, ImageEditingActivity.class));
                }
                finish();
            }
        });
    }

    /** The largest centred square of the bitmap. */
    static Bitmap cropSquare(Bitmap bitmap) {
        // The side is the shorter edge, so the crop always fits: a 400x300 photo gives a 300-pixel
        // square.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The spare length is split evenly between the two sides. For 400x300, x starts at
        // (400-300)/2 = 50 and y at 0, so columns 50 to 349 are kept.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size);
    }
}
