/*
 * Dialog button handler that shows a short "Reminder not saved" toast with the add activity's
 * context and then calls its finishActivity, ignoring both arguments.
 */
package in.fenridex.remindme.pro.main;

import android.content.DialogInterface;
import android.widget.Toast;

class AddReminderDismissListener implements DialogInterface.OnClickListener {

    final AddReminderActivity activity;

    AddReminderDismissListener(AddReminderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(this.activity.context, "Reminder not saved", Toast.LENGTH_SHORT).show();
        this.activity.finishActivity();
    }
}
