/*
 * When a row's options button is tapped, opens a popup menu anchored on that button and passes the
 * adapter and row position on to MenuItemClickListener, which uses them for Delete and Share.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import photo.editor.effect.mencamera.R;

class OptionsClickListener implements View.OnClickListener
{
    final CreationAdapter adapter;
    final CreationAdapter.CreationViewHolder holder;
    /**
     * Set when the row is bound; the menu and delete listeners later use it as an index into
     * adapter.paths.
     */
    final int position;

    OptionsClickListener(CreationAdapter creationAdapter, CreationAdapter.CreationViewHolder creationViewHolder,
            int pos)
    {
        adapter = creationAdapter;
        holder = creationViewHolder;
        position = pos;
    }

    /**
     * MenuBuilder and MenuPopupHelper are AppCompat classes restricted to the library group, hence
     * the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View view)
    {
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.optionsButton);
        popupMenu.getMenuInflater().inflate(R.menu.creation_popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        // Shown through a helper so the menu icons are displayed
        MenuPopupHelper menuHelper = new MenuPopupHelper(adapter.context, (MenuBuilder) popupMenu.getMenu(),
                holder.optionsButton);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }
}
