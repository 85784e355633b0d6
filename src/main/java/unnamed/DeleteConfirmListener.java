package unnamed;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

import photo.editor.effect.mencamera.Activities.MyCreationActivity;

/**
 * Deletes the file on disk, then removes its entry and refreshes the list.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener
{

    final MenuItemClickListener menuListener;

    DeleteConfirmListener(MenuItemClickListener menuItemClickListener)
    {
        menuListener = menuItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // Uses the position captured at bind time. If an earlier removal has shifted the list
        // without a rebind, this can point at a different entry.
        File file = new File(
                menuListener.optionsListener.adapter.paths
                        .get(menuListener.optionsListener.position));
        if (file.exists())
        {
            // A file that stays on disk keeps its entry, so the list never shows it as gone.
            if (!file.delete())
            {
                return;
            }
        }
        menuListener.optionsListener.adapter.paths
                .remove(menuListener.optionsListener.position);
        // A full refresh rebinds every row, which gives all the listeners fresh positions after
        // the shift.
        menuListener.optionsListener.adapter.notifyDataSetChanged();
        if (menuListener.optionsListener.adapter.paths.size() == 0)
        {
            // This shows the empty-state layout through a static field on the activity, once the
            // last item is gone.
            MyCreationActivity.noImageLayout.setVisibility(View.VISIBLE);
        }
    }
}
