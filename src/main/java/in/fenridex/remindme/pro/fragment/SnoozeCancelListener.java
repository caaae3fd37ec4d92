package in.fenridex.remindme.pro.fragment;

import android.content.DialogInterface;

/**
 * Definition of a listener for the event
 * where the user cancels the snooze duration
 * picker dialog
 */
class SnoozeCancelListener implements DialogInterface.OnClickListener {

    final SettingsFragment settings;

    SnoozeCancelListener(SettingsFragment settings){
        this.settings = settings;
    }

    /**
     * Dismissing the picker keeps the stored snooze duration and its summary as they were.
     */
    public void onClick(DialogInterface dialog, int which){
        // Do nothing
    }

}
