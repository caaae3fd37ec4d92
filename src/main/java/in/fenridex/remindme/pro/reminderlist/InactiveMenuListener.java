package in.fenridex.remindme.pro.reminderlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.a.af;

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

        // Indices follow the "Activate", "Delete" array. Activate opens the editor with "pending"
        // 0 and does not change status here.
        switch(which){
            case 0:     Intent intent = new Intent(holder.owner.context, EditReminderActivity.class);
                intent.putExtra("id", ((ReminderItem) holder.owner.items.get(holder.e())).reminderId);
                intent.putExtra("pending", 0);
                holder.owner.context.startActivity(intent);
                break;
            // Deletion waits for confirmation, and the adapter deletes from "Past_Reminders" for
            // this list.
            case 1:     af builder = new af(holder.owner.context,
                        R.style.AlertDialogLight);
                builder.b("Delete this reminder?");
                builder.a("Delete", new InactiveDeleteListener(this));
                builder.b("Cancel", null);
                builder.c();
                break;
            default: break;
        }
    }
}
