/*
 * Holds one month header's month and year text views, looked up once from the inflated
 * reminder_header layout, along with the adapter that created it.
 */
package in.fenridex.remindme.pro.reminderlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.fenridex.remindme.pro.R;

/**
 * View Holder for the month header of the reminder list
 */
public class HeaderHolder extends RecyclerView.ViewHolder {

    public TextView monthView;
    public TextView yearView;
    final ReminderAdapter owner;

    public HeaderHolder(ReminderAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        monthView = (TextView) itemView.findViewById(R.id.month);
        yearView = (TextView) itemView.findViewById(R.id.year);
    }

}
