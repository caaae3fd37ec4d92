/*
 * Reuses the add screen's form and checks, filling the form from the stored row once
 * super.onCreate has found the views. hasInput compares the form with that row instead of looking
 * for text. save swaps the stored row for a new one: it deletes the row, cancels its alarm when it
 * came from Reminders, inserts the new row and reschedules. The "id" extra names the row in the
 * table that "pending" chooses.
 */
package in.fenridex.remindme.pro.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.reminderlist.ReminderRecord;

import java.util.Calendar;

/**
 * The add screen over a stored reminder. Extra "pending" 1 or -1 edits a row of Reminders; 0
 * activates a row of Past_Reminders. Saving replaces the row with an enabled one in Reminders.
 */
public class EditReminderActivity extends AddReminderActivity {

    private int pendingFlag;
    private ReminderRecord reminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means 1, an edit of Reminders.
        this.pendingFlag = getIntent().getIntExtra("pending", 1);
        getSupportActionBar().setTitle(this.pendingFlag == 0 ? "Activate" : "Edit reminder");
        this.reminder = this.reminderDb.getReminder(getIntent().getIntExtra("id", -1), table());
        // An unknown id closes the screen before the form is filled.
        if (this.reminder == null) {
            this.finish();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.reminder.triggerTime);
        this.descriptionInput.setText(this.reminder.message);
        // Calendar.DATE is the day of the month.
        this.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        this.timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        this.timePicker.setMinute(calendar.get(Calendar.MINUTE));
        // Any repeat type past 1 is weekly, the last entry.
        this.repeatSpinner.setSelection(Math.min(this.reminder.repeatType + 1, 3));
    }

    private String table() {
        return this.pendingFlag == 0 ? "Past_Reminders" : "Reminders";
    }

    @Override
    boolean hasInput() {
        // Any difference counts as input, so an untouched editor leaves on back or up without a
        // dialog.
        return !this.descriptionInput.getText().toString().equals(this.reminder.message)
                || pickedTime() != this.reminder.triggerTime
                || pickedRepeat() != Math.min(this.reminder.repeatType, 2);
    }

    @Override
    void save(long time, String description, int repeat) {
        // The old row goes first; the new one is inserted under a new id.
        this.reminderDb.deleteRow(this.reminder.reminderId, table());
        if (this.pendingFlag != 0) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // PendingIntent matching ignores extras, so this finds a broadcast to ReminderReceiver
            // that was registered with the reminder's id as its request code. Rows of
            // Past_Reminders skip this step.
            alarmManager.cancel(PendingIntent.getBroadcast(this, this.reminder.reminderId, new Intent(this, ReminderReceiver.class), 0));
        }
        this.reminderDb.insertReminder(time, description, repeat, 0, 0, "Reminders");
        this.reminderDb.scheduleFutureAlarms();
        Toast.makeText(this.context, "Reminder saved", Toast.LENGTH_SHORT).show();
        returnToMain();
    }

    /**
     * Back to the main screen, which shows the lists again on resume.
     */
    void returnToMain() {
        // CLEAR_TOP with SINGLE_TOP finishes the screens above a running MainActivity and brings
        // that instance forward instead of creating another.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        this.finish();
    }

    /**
     * The back key offers to save, discard or keep editing; the up arrow to save or discard.
     */
    @Override
    void askBeforeLeaving(boolean up) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.context, R.style.AlertDialogLight).setMessage("Save your changes?");
        if (up) {
            dialog.setPositiveButton("Save", new EditReminderConfirmListener(this))
                    .setNegativeButton("Discard", new EditReminderDismissListener(this));
        } else {
            dialog.setPositiveButton("Save", new EditReminderSaveListener(this))
                    .setNegativeButton("Discard", new EditReminderCancelListener(this))
                    .setNeutralButton("Keep editing", new EditReminderNoOpListener(this));
        }
        dialog.show();
    }
}
