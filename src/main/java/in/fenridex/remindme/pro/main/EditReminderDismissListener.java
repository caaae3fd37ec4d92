/*
 * Dialog button handler that shows a short "Reminder not changed" toast with the edit activity's
 * context and then calls returnToMain, ignoring both arguments.
 */
package in.fenridex.remindme.pro.main;

import android.content.DialogInterface;
import android.widget.Toast;

class EditReminderDismissListener implements DialogInterface.OnClickListener {

    final EditReminderActivity activity;

    EditReminderDismissListener(EditReminderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(this.activity.context, "Reminder not changed", Toast.LENGTH_SHORT).show();
        this.activity.returnToMain();
    }
}
