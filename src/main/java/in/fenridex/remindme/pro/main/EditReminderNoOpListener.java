/*
 * Dialog button handler whose onClick does nothing, so pressing that button leaves only the
 * dialog's own handling to run.
 */
package in.fenridex.remindme.pro.main;

import android.content.DialogInterface;

class EditReminderNoOpListener implements DialogInterface.OnClickListener {

    final EditReminderActivity activity;

    EditReminderNoOpListener(EditReminderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
