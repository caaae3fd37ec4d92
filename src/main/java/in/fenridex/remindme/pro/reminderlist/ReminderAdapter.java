/*
 * Feeds a RecyclerView with reminder rows, each drawn under a month header, and carries out the
 * delete, enable and disable actions chosen from row menus. Each ReminderItem in items points by
 * headerIndex into headers, so that index must exist before a row or header is bound. getHeaderId
 * returns the same index, so rows of one month share a header. Row actions write through
 * actionListener, which must be set before any delete or toggle, and schedule or cancel the alarm
 * broadcast keyed by reminder id.
 */
package in.fenridex.remindme.pro.reminderlist;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.decoration.StickyHeaderAdapter;
import in.fenridex.remindme.pro.main.EditReminderActivity;
import in.fenridex.remindme.pro.main.NavigationListener;
import in.fenridex.remindme.pro.main.RefreshListener;
import in.fenridex.remindme.pro.main.ReminderDatabase;
import in.fenridex.remindme.pro.main.ReminderReceiver;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Reminder List View Adapter
 */
public class ReminderAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {

    /**
     * ReminderItem objects in display order; the list is raw, so every read casts.
     */
    ArrayList items;
    /**
     * MonthHeader objects indexed by each item's headerIndex; nothing in this class adds to it,
     * and only clearAll empties it.
     */
    public ArrayList headers;
    Context context;
    /**
     * 1 makes deletes use the "Reminders" table and cancel the alarm; any other value deletes from
     * "Past_Reminders".
     */
    final int listType;
    private RefreshListener host;
    private ReminderDatabase reminderStore;
    private ReminderDatabase actionListener;
    private LayoutInflater inflater;
    /**
     * Pixels per dp, used to turn the 11dp first-row padding into pixels.
     */
    private final float density;
    /**
     * The three dates are captured once here, so Today, Tomorrow and Yesterday labels are relative
     * to the day the adapter was built, not the day of binding.
     */
    private final Calendar today;
    private final Calendar tomorrow;
    private final Calendar yesterday;

    public ReminderAdapter(Context context, RefreshListener host, int listType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList();
        headers = new ArrayList();
        density = context.getResources().getDisplayMetrics().density;
        this.host = host;
        this.listType = listType;
        today = Calendar.getInstance();
        tomorrow = Calendar.getInstance();
        yesterday = Calendar.getInstance();
        tomorrow.add(Calendar.DATE,1);
        yesterday.add(Calendar.DATE,-1);
        // Second database handle that scheduleAlarm uses to read each reminder's time and
        // description.
        reminderStore = new ReminderDatabase(context, null);
    }

    @Override
    public int getItemCount() {
        // Only rows are counted; headers are supplied separately through createHeaderHolder and
        // bindHeaderHolder.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the reminder_item layout.
        return createItemHolder(parent,viewType);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return inflateHeaderHolder(parent);
    }

    public HeaderHolder inflateHeaderHolder( ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View itemView = inflater.inflate(R.layout.reminder_header, parent, false);
        return new HeaderHolder(this,itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every row holder comes from createItemHolder.
        bindItemHolder((ReminderItemHolder)holder, position);
    }

    public ReminderItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.reminder_item, parent, false);
        return new ReminderItemHolder(this,itemView);
    }

    public void bindItemHolder(ReminderItemHolder holder, int position) {
        ReminderItem item = (ReminderItem)items.get(position);
        holder.descriptionView.setText(item.description);
        int headerIndex = item.headerIndex;
        // A relative label stands without a day number, also in a holder that showed one before.
        holder.dateView.setText("");
        // The year and month come from the item's header and the day from the item. They are
        // tested against today, then tomorrow, then yesterday; for example, an item on the 5th
        // under the current month's header shows "Today" when today is the 5th. Any other date
        // shows the weekday and the day number.
        if(today.get(Calendar.YEAR) == ((MonthHeader)headers.get(headerIndex)).year &&
                today.get(Calendar.MONTH) == ((MonthHeader)headers.get(headerIndex)).month &&
                today.get(Calendar.DATE) == item.dayOfMonth){
            holder.dayView.setText("Today");
        } else if(tomorrow.get(Calendar.YEAR) == ((MonthHeader)headers.get(headerIndex)).year &&
                tomorrow.get(Calendar.MONTH) == ((MonthHeader)headers.get(headerIndex)).month &&
                tomorrow.get(Calendar.DATE) == item.dayOfMonth){
            holder.dayView.setText("Tomorrow");
        } else if(yesterday.get(Calendar.YEAR) == ((MonthHeader)headers.get(headerIndex)).year &&
                yesterday.get(Calendar.MONTH) == ((MonthHeader)headers.get(headerIndex)).month &&
                yesterday.get(Calendar.DATE) == item.dayOfMonth){
            holder.dayView.setText("Yesterday");
        } else{
            holder.dayView.setText(item.weekday);
            holder.dateView.setText("" + item.dayOfMonth);
        }
        // ReminderItem already gives a 1-12 hour and a zero-padded minute, e.g. "9" and "05" give
        // "9:05".
        holder.timeView.setText(item.hour + ":" + item.minuteText);
        holder.amPmView.setText(item.amPm);
        // Padding goes on the holder's root view
        if(item.isFirst == true){
            // The first row of a month gets 11dp of top space, e.g. 22 px at density 2.0. Other
            // rows are set back to 0 because holders are reused.
            holder.itemView.setPadding(0,Math.round(11 * density),0,0);
        } else{
            holder.itemView.setPadding(0,0,0,0);
        }
        // Status 1 is the disabled state; toggleEnabled enables such rows and sets 0.
        if(item.status == 1){
            holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.reminder_item_disabled));
        } else{
            holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner));
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Rows that return the same index are grouped under one header.
        return ((ReminderItem) items.get(position)).headerIndex;
    }

    @Override
    public void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes the interface's untyped holder to the typed overload below.
        bindHeaderHolder((HeaderHolder)holder, position);
    }

    public void bindHeaderHolder(HeaderHolder holder, int position) {
        // position is a row position; the header shown is the one that row points to.
        int headerIndex = ((ReminderItem) items.get(position)).headerIndex;
        holder.monthView.setText("" + ((MonthHeader)headers.get(headerIndex)).monthName);
        holder.yearView.setText("" + ((MonthHeader)headers.get(headerIndex)).year);
    }

    public void addItem(ReminderItem item) {
        items.add(item);
        // Only the appended row is announced, so the row must already point at a header present in
        // headers.
        notifyItemInserted(items.size() - 1);
    }

    public void clearAll(){
        items.clear();
        headers.clear();
        notifyDataSetChanged();
    }

    public void setActionListener(ReminderDatabase actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Removes the row at position and its database record, cancels the alarm for type-1 lists, and
     * then redraws the whole list.
     */
    public void deleteItem(int position){

        ReminderItem item;
        item = (ReminderItem) items.get(position);

        // When the removed row was first in its month, the flag passes to the next row so that row
        // gets the top padding. For the last row the index is out of range and the exception is
        // swallowed.
        if(item.isFirst == true){
            try{
                ((ReminderItem) items.get(position+1)).isFirst = true;
            } catch(Exception ex){

            }
        }

        // The row is removed before the size checks, so they count the rows that remain.
        items.remove(position);
        if(this.listType == 1){
            actionListener.deleteRow(item.reminderId, "Reminders");
            cancelAlarm(item.reminderId);
        }else{
            actionListener.deleteRow(item.reminderId, "Past_Reminders");
        }
        // Deleting from 9 rows leaves 8 and tells the host to reload.
        if(items.size()<=8){
            host.onRemindersChanged();
        }

        Toast.makeText(context, "Reminder deleted", Toast.LENGTH_SHORT).show();
        // This cast requires the context to be a NavigationListener; the list type tells it which
        // list emptied.
        if(items.size() == 0){
            ((NavigationListener)context).onListEmpty(this.listType);
        }
        // A full refresh is needed because a neighbour's isFirst, and so its padding, may have
        // changed.
        notifyDataSetChanged();
    }

    /**
     * Switches the row at pos between disabled (1) and enabled (0) and keeps the database, alarm
     * and row in step.
     */
    public void toggleEnabled(int pos) {

        ReminderItem item;
        item = (ReminderItem) items.get(pos);

        if(item.status == 1){

            long timeReminder = actionListener.getReminderTime(item.reminderId);
            Calendar timeNow = Calendar.getInstance();
            // Zero the seconds field before comparing
            timeNow.set(Calendar.SECOND, 0);

            // Both times are cut to whole seconds. With a reminder at 10:00:00 and a current time
            // of 10:00:40, the current time becomes 10:00:00, so 10:00:00 <= 10:00:00 and the row
            // is not enabled. Instead the edit screen opens with "pending" -1, and the status
            // stays 1.
            if(timeReminder/1000L <= timeNow.getTimeInMillis()/1000L){
                Intent intent = new Intent(context, EditReminderActivity.class);
                intent.putExtra("id", item.reminderId);
                intent.putExtra("pending", -1);
                context.startActivity(intent);
                Toast.makeText(context, "Set a future date and time", Toast.LENGTH_SHORT).show();
            }

            else{
                // The database is updated first because scheduleAlarm reads the time and text back
                // from it.
                actionListener.enableReminder(item.reminderId);
                ((ReminderItem) items.get(pos)).status = 0;
                scheduleAlarm(item.reminderId);
                Toast.makeText(context, "Reminder enabled", Toast.LENGTH_SHORT).show();
            }

        } else{
            // Disabling needs no time check; the record, the row and the alarm are all switched
            // off.
            actionListener.disableReminder(item.reminderId);
            ((ReminderItem) items.get(pos)).status = 1;
            cancelAlarm(item.reminderId);
            Toast.makeText(context, "Reminder disabled", Toast.LENGTH_SHORT).show();
        }
        // A full refresh redraws the row with its new background.
        notifyDataSetChanged();
    }

    /**
     * Sets a one-shot RTC_WAKEUP alarm that broadcasts to ReminderReceiver with "message" and "id"
     * extras. The reminder id is the PendingIntent request code, so each reminder gets its own
     * alarm, and calling again for the same id moves that alarm.
     */
    public void scheduleAlarm(int reminderId){
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReminderReceiver.class);
        String content = reminderStore.getDescription(reminderId);
        long timeReminder = reminderStore.getReminderTime(reminderId);
        intent.putExtra("message", content);
        intent.putExtra("id", reminderId);
        alarmMgr.set(AlarmManager.RTC_WAKEUP, timeReminder,
                PendingIntent.getBroadcast(context, reminderId, intent, 0));
    }

    /**
     * The PendingIntent is rebuilt with the same receiver class and request code as in
     * scheduleAlarm. Extras take no part in matching, so none are needed to cancel.
     */
    private void cancelAlarm(int reminderId){
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReminderReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context,reminderId,intent,0);
        alarmMgr.cancel(pending);
    }

}
