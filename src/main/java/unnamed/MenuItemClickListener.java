/*
 * Acts on a row's popup menu entries, picking the branch by the item's title text. Delete asks for
 * confirmation in an AlertDialog whose buttons go to DeleteConfirmListener and
 * DeleteCancelListener, and Share sends the row's image file through a chooser. The path is looked
 * up through OptionsClickListener's adapter and position on each click, so it reflects the list as
 * it is when the item is picked.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import java.io.File;

import photo.editor.effect.mencamera.R;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{

    final OptionsClickListener optionsListener;

    MenuItemClickListener(OptionsClickListener optionsClickListener)
    {
        optionsListener = optionsClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        // Titles are compared as exact text, so a title spelled any other way matches neither
        // branch, and the click only returns true.
        if (menuItem.getTitle().equals("Delete"))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(optionsListener.adapter.context);
            builder.setMessage("Are you sure you want delete this?");
            builder.setPositiveButton("YES", new DeleteConfirmListener(this));
            builder.setNegativeButton("NO", new DeleteCancelListener(this));
            builder.show();
        }
        if (menuItem.getTitle().equals("Share"))
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            Uri uri;
            // From API 23 up, the file is shared as a content Uri from FileProvider, whose
            // authority string has to match a provider declared in the manifest; older versions
            // send a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                uri = FileProvider.getUriForFile(optionsListener.adapter.context,
                        "photo.editor.effect.mencamera.provider",
                        new File(
                                optionsListener.adapter.paths
                                        .get(optionsListener.position)));
            } else
            {
                uri = Uri.fromFile(
                        new File(optionsListener.adapter.paths
                                .get(optionsListener.position)));
            }
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Hey Buddy .. This Awesome Image Of Mine Was Created On "
                            + optionsListener.adapter.context.getResources()
                            .getString(R.string.app_name)
                            + " \n Checkout This App It Has So Cool Features And Its Free :) !! \n https://play.google.com/store/apps/details?id=" +
                            optionsListener.adapter.context.getPackageName()
            );
            // The image travels as the stream extra, and the text extra above carries the app name
            // from resources and the package name.
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            optionsListener.adapter.context.startActivity(
                    Intent.createChooser(intent, "Share Image using"));
        }
        // Returning true marks every menu click as handled, whichever branch ran or none.
        return true;
    }

}
