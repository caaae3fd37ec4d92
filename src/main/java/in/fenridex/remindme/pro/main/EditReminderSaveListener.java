/*
 * Dialog button handler that calls the edit activity's validateAndSave, ignoring which dialog or
 * button fired it.
 */
package in.fenridex.remindme.pro.main;

import android.content.DialogInterface;

class EditReminderSaveListener implements DialogInterface.OnClickListener {

    final EditReminderActivity activity;

    EditReminderSaveListener(EditReminderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.validateAndSave();
    }
}
