/*
 * Handles the NO button of the delete dialog by cancelling the dialog and leaves both the file and
 * the list as they are.
 */
package unnamed;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{

    final MenuItemClickListener menuListener;

    DeleteCancelListener(MenuItemClickListener menuItemClickListener)
    {
        menuListener = menuItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        dialogInterface.cancel();
    }
}
