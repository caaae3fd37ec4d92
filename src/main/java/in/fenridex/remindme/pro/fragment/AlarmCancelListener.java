package in.fenridex.remindme.pro.fragment;

import android.content.DialogInterface;

/**
 * Definition of a listener for the event
 * where the user cancels the alarm duration
 * picker dialog
 */
class AlarmCancelListener implements DialogInterface.OnClickListener {

    final SettingsFragment settings;

    AlarmCancelListener(SettingsFragment settings){
        this.settings = settings;
    }

    /**
     * Dismissing the picker leaves the stored alarm duration and its summary unchanged.
     */
    public void onClick(DialogInterface dialog, int which){
        // Do nothing
    }

}
