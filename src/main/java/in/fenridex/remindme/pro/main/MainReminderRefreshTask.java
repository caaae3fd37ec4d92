/*
 * Runnable that clears the main screen's menu, then shows the upcoming-reminders list with the
 * main menu when the Reminders table has rows. Otherwise it shows the empty-state fragment with
 * the empty menu, using the activity's menu and transaction fields.
 */
package in.fenridex.remindme.pro.main;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.fragment.EmptyRemindersFragment;
import in.fenridex.remindme.pro.fragment.UpcomingRemindersFragment;

class MainReminderRefreshTask implements Runnable {
    final MainActivity activity;

    MainReminderRefreshTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

        this.activity.menu.clear();

        if(this.activity.reminderDb.countRows("Reminders") > 0) {
            this.activity.fragmentTransaction.replace(
                    R.id.main_fragment,
                    new UpcomingRemindersFragment()
            );

            this.activity.getMenuInflater().inflate(R.menu.menu_main, this.activity.menu);
        } else {
            this.activity.fragmentTransaction.replace(
                    R.id.main_fragment,
                    new EmptyRemindersFragment()
            );

            this.activity.getMenuInflater().inflate(R.menu.menu_empty, this.activity.menu);
        }

        // A FragmentTransaction commits only once, so the activity must supply a fresh one before
        // each run.
        this.activity.fragmentTransaction.commit();
    }
}
