/*
 * Second editing screen. It shows ImageEditingActivity.editedBitmap in a square frame as wide as
 * the screen. When the screen resumes after AddTextActivity, it turns the static textBitmap into a
 * text sticker. On save, it draws the frame into a PNG in the creations folder, puts its path in
 * MainHome.sharedText and opens ShareActivity. The current sticker is kept in
 * ImageEditingActivity.editControl. editCallback.onEdit is called on frame touches, before a new
 * sticker is added and before saving.
 */
package photo.editor.effect.mencamera.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photo.editor.effect.mencamera.R;

import unnamed.EditControl;

/**
 * Puts text stickers on the edited picture and saves the result as a PNG.
 */
public class SecondEditActivity extends AppCompatActivity {

    /** The text AddTextActivity captured; placed once as a sticker, then cleared. */
    public static Bitmap textBitmap;

    /**
     * This holds the photo and every sticker. save renders it, so whatever is drawn in it ends up
     * in the file.
     */
    private FrameLayout pictureFrame;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_edit);
        pictureFrame = findViewById(R.id.fl_second);
        // The same square as the editor's.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The width is used for both sides. For example, a 1080-pixel-wide screen gives a 1080 by
        // 1080 frame.
        pictureFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth, Gravity.CENTER));
        ((ImageView) findViewById(R.id.second_img)).setImageBitmap(ImageEditingActivity.editedBitmap);
        // A touch that no sticker takes ends the edit state of the current one.
        pictureFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The frame's listener only sees a touch that no child took; EditControl declines
                // a down event outside its bitmap.
                ImageEditingActivity.editCallback.onEdit();
                // Returning false lets the frame's own touch handling carry on.
                return false;
            }
        });
        findViewById(R.id.btn_add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecondEditActivity.this, AddTextActivity.class));
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call comes before the frame is drawn into the file.
                ImageEditingActivity.editCallback.onEdit();
                try {
                    // The path must be set before ShareActivity starts, because that screen reads
                    // it in onCreate.
                    MainHome.sharedText = save().getAbsolutePath();
                    startActivity(new Intent(SecondEditActivity.this, ShareActivity.class));
                } catch (IOException e) {
                    // When writing fails, no share screen opens.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first open and on every return. A sticker is added only when a
        // captured text is waiting.
        if (textBitmap != null) {
            ImageEditingActivity.editCallback.onEdit();
            // A new sticker starts in edit state.
            EditControl sticker = new EditControl(this, textBitmap);
            // The sticker view fills the square. It centres its bitmap when first sized and
            // declines touches outside the bitmap, so stickers below still get theirs.
            pictureFrame.addView(sticker, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The new sticker becomes the current one, so a touch on another sticker calls onEdit
            // first.
            ImageEditingActivity.editControl = sticker;
            // Clearing it stops a later resume, such as returning from ShareActivity, from adding
            // the same text twice.
            textBitmap = null;
        }
    }

    /** Draws the square with its stickers into a new PNG in the creations folder. */
    private File save() throws IOException {
        // The frame's size in pixels, the square set in onCreate, is the size of the saved
        // picture.
        Bitmap picture = Bitmap.createBitmap(pictureFrame.getWidth(), pictureFrame.getHeight(),
                Bitmap.Config.ARGB_8888);
        // draw renders the frame together with its children, so the photo and the stickers are
        // flattened into one bitmap.
        pictureFrame.draw(new Canvas(picture));
        File folder = MyCreationActivity.getCreationsFolder(this);
        folder.mkdirs();
        // The millisecond timestamp gives each file a new name, and the list shows them in name
        // order.
        File file = new File(folder, "Creation_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and Android ignores the quality value for that format.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
