/*
 * Click handler for the reminder screen's snooze button. It marks the reminder handled, passes the
 * "snooze" pref to the store for its id, announces it in minutes, stops alerts, may restart the
 * main screen, and closes.
 */
package in.fenridex.remindme.pro.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SnoozeReminderListener implements View.OnClickListener {

    final DisplayReminder reminder;
    final int reminderId;
    final ReminderDatabase reminderStore;

    SnoozeReminderListener(DisplayReminder reminder, ReminderDatabase reminderStore, int reminderId){
        this.reminder = reminder;
        this.reminderStore = reminderStore;
        this.reminderId = reminderId;
    }

    @Override
    public void onClick(View view) {
        this.reminder.handled = 1;
        this.reminderStore.snoozeReminder(this.reminderId, this.reminder.prefs.getInt("snooze", 5));

        // The pref is read three times, each time defaulting to 5. A value of 1 gives "Reminder
        // will be repeated in 1 minute", and 5 gives "in 5 minutes".
        String minuteText = this.reminder.prefs.getInt("snooze", 5) == 1 ? " minute": " minutes";
        Toast
                .makeText(
                        this.reminder.getApplicationContext(),
                        "Reminder will be repeated in " + this.reminder.prefs.getInt("snooze", 5) + minuteText,
                        Toast.LENGTH_LONG
                )
                .show();

        this.reminder.stopAlerts();

        // MainActivity restarts in a cleared task only when "active" holds true; its default is
        // false.
        if(this.reminder.prefs.getBoolean("active", false)) {
            Intent intent = new Intent(this.reminder.getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            this.reminder.startActivity(intent);
        }

        this.reminder.finish();
    }
}
