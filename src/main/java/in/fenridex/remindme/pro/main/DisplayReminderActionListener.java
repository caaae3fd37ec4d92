/*
 * View click handler that only calls stopAlerts on the reminder screen it was built with, leaving
 * that screen open.
 */
package in.fenridex.remindme.pro.main;

import android.view.View;

class DisplayReminderActionListener implements View.OnClickListener {

    final DisplayReminder reminder;

    DisplayReminderActionListener(DisplayReminder reminder){
        this.reminder = reminder;
    }

    @Override
    public void onClick(View view) {
        this.reminder.stopAlerts();
    }
}
