/*
 * After the user confirms, deletes the row whose two-entry menu opened the dialog, using the
 * holder's current adapter position.
 */
package in.fenridex.remindme.pro.reminderlist;

import android.content.DialogInterface;

class InactiveDeleteListener implements DialogInterface.OnClickListener{

    final InactiveMenuListener menu;

    InactiveDeleteListener(InactiveMenuListener menu){
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which){
        menu.holder.owner.deleteItem(menu.holder.getAdapterPosition());
    }
}
