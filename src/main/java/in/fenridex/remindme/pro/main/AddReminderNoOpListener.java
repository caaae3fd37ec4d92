/*
 * Dialog button handler whose onClick does nothing, so pressing that button leaves only the
 * dialog's own handling to run.
 */
package in.fenridex.remindme.pro.main;

import android.content.DialogInterface;

class AddReminderNoOpListener implements DialogInterface.OnClickListener {

    final AddReminderActivity activity;

    AddReminderNoOpListener(AddReminderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
