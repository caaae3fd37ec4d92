/*
 * Runnable that clears the main screen's menu, then shows the past-reminders list with a search
 * menu when the Past_Reminders table has rows, or an empty-state fragment with no menu. The menu
 * and the transaction are both fields of the activity.
 */
package in.fenridex.remindme.pro.main;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.fragment.EmptyPastRemindersFragment;
import in.fenridex.remindme.pro.fragment.PastRemindersFragment;

class MainPastRemindersRefreshTask implements Runnable {
    final MainActivity activity;

    MainPastRemindersRefreshTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

        this.activity.menu.clear();

        if(this.activity.reminderDb.countRows("Past_Reminders") > 0) {
            this.activity.fragmentTransaction.replace(
                    R.id.main_fragment,
                    new PastRemindersFragment()
            );

            this.activity.getMenuInflater().inflate(R.menu.menu_search_reminder, this.activity.menu);
        } else {
            this.activity.fragmentTransaction.replace(
                    R.id.main_fragment,
                    new EmptyPastRemindersFragment()
            );
        }

        // A FragmentTransaction commits only once, so each run needs a fresh one in the activity's
        // field.
        this.activity.fragmentTransaction.commit();
    }
}
