/*
 * Click handler for the reminder screen's dismiss button: it marks the reminder handled, stores a
 * zero-minute snooze for its id, stops alerts, may restart the main screen, then closes the
 * reminder screen.
 */
package in.fenridex.remindme.pro.main;

import android.content.Intent;
import android.view.View;

class DismissReminderListener implements View.OnClickListener {

    final DisplayReminder reminder;
    final int reminderId;
    final ReminderDatabase reminderStore;

    DismissReminderListener(DisplayReminder reminder, ReminderDatabase reminderStore, int reminderId){
        this.reminder = reminder;
        this.reminderStore = reminderStore;
        this.reminderId = reminderId;
    }

    @Override
    public void onClick(View view) {
        this.reminder.handled = 1;
        this.reminderStore.snoozeReminder(this.reminderId, 0);
        this.reminder.stopAlerts();

        // With "active" unset this is false, so MainActivity starts only when the pref holds true;
        // NEW_TASK plus CLEAR_TASK clears the existing task first.
        if(this.reminder.prefs.getBoolean("active", false)) {
            Intent dismiss = new Intent(this.reminder.getApplicationContext(), MainActivity.class);
            dismiss.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            this.reminder.startActivity(dismiss);
        }

        this.reminder.finish();
    }
}
