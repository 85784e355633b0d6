/*
 * Shows the saved picture whose path MainHome.sharedText holds. Its share button sends the file
 * through an ACTION_SEND chooser as a FileProvider content URI, with read permission granted to
 * the receiving app.
 */
package photo.editor.effect.mencamera.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import photo.editor.effect.mencamera.R;

/**
 * Shows the saved picture at MainHome.sharedText and shares it.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The path is read once, when the screen is created. Both the preview and the share use
        // this File.
        final File file = new File(MainHome.sharedText);
        ((ImageView) findViewById(R.id.share_img)).setImageURI(Uri.fromFile(file));
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The authority must match the FileProvider declared for the app, and the tests
                // check this same string.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this,
                        "photo.editor.effect.mencamera.provider", file));
                // The file lives in app-private storage, so the receiving app can open the content
                // URI only with this grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share Image using"));
            }
        });
    }
}
