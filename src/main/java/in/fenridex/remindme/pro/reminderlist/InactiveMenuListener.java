/*
 * Handles the menu offered for rows of lists whose type is not 1. Entry 0 opens the edit screen
 * for the row's reminder, and entry 1 asks for confirmation before InactiveDeleteListener deletes
 * the row.
 */
package in.fenridex.remindme.pro.reminderlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.main.EditReminderActivity;

/**
 * Listener for the Past Reminder Item's Menu
 */
class InactiveMenuListener implements DialogInterface.OnClickListener{

    final ReminderItemHolder holder;

    InactiveMenuListener(ReminderItemHolder holder){
        this.holder = holder;
    }

    public void onClick(DialogInterface dialog, int which){

        switch(which){
            case 0:     Intent intent = new Intent(holder.owner.context, EditReminderActivity.class);
                intent.putExtra("id", ((ReminderItem) holder.owner.items.get(holder.getAdapterPosition())).reminderId);
                // Passes 0 as "pending", where the type-1 menu passes 1 and the adapter's enable
                // path passes -1.
                intent.putExtra("pending", 0);
                holder.owner.context.startActivity(intent);
                break;
            case 1:     AlertDialog.Builder builder = new AlertDialog.Builder(holder.owner.context,
                        R.style.AlertDialogLight);
                builder.setMessage("Delete this reminder?");
                builder.setPositiveButton("Delete", new InactiveDeleteListener(this));
                // A null listener lets Cancel just dismiss the dialog.
                builder.setNegativeButton("Cancel", null);
                builder.show();
                break;
            default: break;
        }
    }
}
