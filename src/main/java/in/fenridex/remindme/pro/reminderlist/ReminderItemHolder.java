/*
 * Binds one reminder row's views and turns touches into actions. A tap opens the view screen for
 * the row's reminder, with "pending" 1 for list type 1 and 0 otherwise. A long press opens a menu
 * handled by ItemMenuListener or InactiveMenuListener. Those listeners reach back through this
 * holder to the owner adapter and its current adapter position. The position is therefore read
 * when a choice is made, not when the holder was bound.
 */
package in.fenridex.remindme.pro.reminderlist;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.main.ViewReminderActivity;

public class ReminderItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    final ReminderAdapter owner;
    public TextView dateView;
    public TextView dayView;
    public TextView descriptionView;
    public TextView timeView;
    public TextView amPmView;
    public View itemLayout;

    public ReminderItemHolder(ReminderAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        descriptionView = (TextView) itemView.findViewById(R.id.description);
        dayView = (TextView) itemView.findViewById(R.id.day);
        dateView = (TextView) itemView.findViewById(R.id.date);
        timeView = (TextView) itemView.findViewById(R.id.time);
        amPmView = (TextView) itemView.findViewById(R.id.ampm);
        // itemLayout receives the status background, while the top padding goes on itemView.
        itemLayout = itemView.findViewById(R.id.item_view);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context,ViewReminderActivity.class);
        // The position is read at tap time, so a row shifted by deletes still opens its own
        // reminder.
        intent.putExtra("id", ((ReminderItem) owner.items.get(getAdapterPosition())).reminderId);
        if(owner.listType == 1) {
            intent.putExtra("pending", 1);
        } else{
            intent.putExtra("pending",0);
        }
        owner.context.startActivity(intent);
        view.setSelected(true);
    }

    @Override
    public boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        if(owner.listType == 1) {
            String[] options = new String[]{"Edit", "Delete", "Disable"};
            // The third label follows status: 1 shows "Enable" and anything else shows "Disable",
            // the direction toggleEnabled will take.
            if (((ReminderItem) owner.items.get(getAdapterPosition())).status == 1) {
                options = new String[]{"Edit", "Delete", "Enable"};
            }
            builder.setItems(options, new ItemMenuListener(this));
        } else{
            // Lists of other types offer only two entries, matched to cases 0 and 1 of
            // InactiveMenuListener.
            String options[] =  new String[]{"Activate","Delete"};
            builder.setItems(options, new InactiveMenuListener(this));
        }
        Dialog dialog = builder.create();
        // Touching outside the menu dismisses it with no choice made.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Returning true consumes the long press, so no tap follows it.
        return true;
    }
}
