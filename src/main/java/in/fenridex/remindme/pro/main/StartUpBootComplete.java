/*
 * Broadcast receiver that, for each intent it receives, opens a ReminderDatabase on the given
 * context and calls rescheduleAll, whatever the intent's action.
 */
package in.fenridex.remindme.pro.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartUpBootComplete extends BroadcastReceiver {

    ReminderDatabase reminderStore;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.reminderStore = new ReminderDatabase(context, null);
        this.reminderStore.rescheduleAll();

    }
}
