/*
 * Dialog button handler that shows a short "Reminder not saved" toast with the add activity's
 * context, then calls finishActivity, ignoring which dialog or button fired it.
 */
package in.fenridex.remindme.pro.main;

import android.content.DialogInterface;
import android.widget.Toast;

class AddReminderNotSavedListener implements DialogInterface.OnClickListener {

    final AddReminderActivity activity;

    AddReminderNotSavedListener(AddReminderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(this.activity.context, "Reminder not saved", Toast.LENGTH_SHORT).show();
        this.activity.finishActivity();
    }
}
