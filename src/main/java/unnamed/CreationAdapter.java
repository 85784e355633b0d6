/*
 * Shows saved image files in a RecyclerView, one row per path in the list the caller passes in,
 * with the image, its file name and an options button. Tapping the image puts its path in a static
 * field on MainHome and opens ShareActivity. The options button hands this adapter, the holder and
 * the bound position to OptionsClickListener, whose menu and dialog listeners later read from and
 * shrink the same paths list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import photo.editor.effect.mencamera.Activities.MainHome;
import photo.editor.effect.mencamera.Activities.ShareActivity;
import photo.editor.effect.mencamera.R;
import photo.editor.effect.mencamera.Utilities.AppCleaner;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder> {
    Context context;
    /**
     * The caller's list object itself is kept, so when the delete dialog removes an entry, the
     * caller's list loses it too.
     */
    ArrayList <String> paths;
    ArrayList<String> items = new ArrayList<>();
    SparseBooleanArray checkedPositions;
    private static DecimalFormat format = new DecimalFormat("#.##");

    public CreationAdapter(Context context,ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        checkedPositions = new SparseBooleanArray(items.size());

    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(final CreationViewHolder holder, final int position){
        holder.image.setImageURI(Uri.parse(paths.get(position)));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                AppCleaner.isCleaning = true;
                // The path is handed over through a static field, not an intent extra, so it has
                // to be set before startActivity.
                MainHome.sharedText = paths.get(position);
                Intent intent = new Intent(context, ShareActivity.class);
                context.startActivity(intent);
            }
        });

        // The listener keeps the position from this bind; after a delete, notifyDataSetChanged
        // rebinds the rows and gives them new positions.
        holder.optionsButton.setOnClickListener(new OptionsClickListener(this,holder , position));

        // Only the last path segment is shown, so /pictures/img_1.jpg appears as img_1.jpg.
        holder.title.setText(new File(paths.get(position)).getName());
    }
    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_item, parent, false);
        return new CreationViewHolder(v);
    }
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        ImageView optionsButton;
        ImageView image;
        TextView title;
        public CreationViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_creationimage);
            title= itemView.findViewById(R.id.txtTitle);
            optionsButton = itemView.findViewById(R.id.ic_Options);
        }
    }
}
