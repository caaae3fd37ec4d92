/*
 * Runnable whose run only calls stopAlerts on the reminder screen it holds.
 */
package in.fenridex.remindme.pro.main;

class DisplayReminderRefreshTask implements Runnable {

    final DisplayReminder reminder;

    DisplayReminderRefreshTask(DisplayReminder reminder){
        this.reminder = reminder;
    }

    @Override
    public void run() {
        this.reminder.stopAlerts();
    }
}
