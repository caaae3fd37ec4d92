/*
 * Dialog button handler that runs the add-reminder activity's validateAndSave, whichever dialog or
 * button fired it.
 */
package in.fenridex.remindme.pro.main;

import android.content.DialogInterface;

class AddReminderConfirmListener implements DialogInterface.OnClickListener {

    final AddReminderActivity activity;

    AddReminderConfirmListener(AddReminderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.validateAndSave();
    }
}
