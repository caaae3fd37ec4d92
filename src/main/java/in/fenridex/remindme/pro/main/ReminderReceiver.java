/*
 * Copies the alarm's "id" (-1 when missing) and "message" onto a launch of TurnScreenOn.
 */
package in.fenridex.remindme.pro.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of every reminder's alarm. It opens TurnScreenOn in a new task with the alarm's id and
 * message.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent screenOn = new Intent(context, TurnScreenOn.class);
        screenOn.putExtra("id", intent.getIntExtra("id", -1));
        screenOn.putExtra("message", intent.getStringExtra("message"));
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        screenOn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(screenOn);
    }
}
