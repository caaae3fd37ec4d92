/*
 * Dialog button handler that runs the edit activity's validateAndSave, whichever dialog or button
 * fired it.
 */
package in.fenridex.remindme.pro.main;

import android.content.DialogInterface;

class EditReminderConfirmListener implements DialogInterface.OnClickListener {

    final EditReminderActivity activity;

    EditReminderConfirmListener(EditReminderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.validateAndSave();
    }
}
