/*
 * After the user confirms, deletes the row whose item menu opened the dialog, using the holder's
 * adapter position at the moment of the click.
 */
package in.fenridex.remindme.pro.reminderlist;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener{

    final ItemMenuListener itemMenu;

    DeleteConfirmListener(ItemMenuListener itemMenu){
        this.itemMenu = itemMenu;
    }

    public void onClick(DialogInterface dialog, int which){
        itemMenu.holder.owner.deleteItem(itemMenu.holder.getAdapterPosition());
    }
}
