/*
 * Handles the three-entry menu built for rows of the type-1 list. Entry 0 opens the edit screen
 * with "pending" set to 1, and entry 1 asks for confirmation before DeleteConfirmListener deletes
 * the row. Entry 2 hands the row to the adapter to switch it between enabled and disabled.
 */
package in.fenridex.remindme.pro.reminderlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.main.EditReminderActivity;

/**
 * Listener for the reminder list item's menu
 */
class ItemMenuListener implements DialogInterface.OnClickListener{

    final ReminderItemHolder holder;

    ItemMenuListener(ReminderItemHolder holder){
        this.holder = holder;
    }

    public void onClick(DialogInterface dialog, int which){

        switch(which){
            case 0:     Intent intent = new Intent(holder.owner.context, EditReminderActivity.class);
                // The item is read at click time from the holder's current position, so it follows
                // rows shifted by earlier deletes.
                intent.putExtra("id", ((ReminderItem) holder.owner.items.get(holder.getAdapterPosition())).reminderId);
                intent.putExtra("pending", 1);
                holder.owner.context.startActivity(intent);
                break;
            case 1:     AlertDialog.Builder builder = new AlertDialog.Builder(holder.owner.context,
                        R.style.AlertDialogLight);
                builder.setMessage("Delete this reminder?");
                builder.setPositiveButton("Delete", new DeleteConfirmListener(this));
                builder.setNegativeButton("Cancel", null);
                builder.show();
                break;
            // The label of entry 2 ("Enable" or "Disable") comes from the same status that
            // toggleEnabled uses to pick a direction.
            case 2:     holder.owner.toggleEnabled(holder.getAdapterPosition());
                break;
            default: break;
        }
    }
}
