/*
 * Turns the tone dialog's choice into an activity launch for a result on SettingsFragment, so the
 * pick comes back to the fragment with the matching request code. Any item other than 0 is handled
 * as Music.
 */
package in.fenridex.remindme.pro.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;

/**
 * Items of the tone dialog: 0 "Ringtones" opens the ringtone picker (request 169), 1 "Music" an
 * audio picker (request 269). SettingsFragment.onActivityResult stores the pick.
 */
class ToneChoiceListener implements DialogInterface.OnClickListener {

    final SettingsFragment settings;

    ToneChoiceListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            // Limits the picker to alarm sounds.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
            settings.startActivityForResult(intent, 169);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            settings.startActivityForResult(intent, 269);
        }
    }
}
