package in.fenridex.remindme.pro.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;
import android.widget.Toast;

/**
 * Definition of a listener for snooze duration
 * picker dialog
 */
class SnoozeDurationListener implements DialogInterface.OnClickListener {

    final SettingsFragment settings;
    final NumberPicker picker;
    final Context context;

    SnoozeDurationListener(SettingsFragment settings, NumberPicker picker, Context context){
        this.settings = settings;
        this.picker = picker;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which){

        SharedPreferences prefs;
        SharedPreferences.Editor editor;
        prefs = settings.getActivity().getSharedPreferences("com.remind.me",
                Context.MODE_PRIVATE);
        editor = prefs.edit();
        // A value is written, shown and toasted only when it differs from the stored one. With no
        // "snooze" key stored, the comparison uses 5, the default that the rest of the app reads.
        if(picker.getValue() != prefs.getInt("snooze",5)){
            editor.putInt("snooze", picker.getValue());
            editor.commit();
            // The summary unit here is minutes, e.g. 5 gives "5 Minutes".
            settings.findPreference("snooze").setSummary(+ picker.getValue() + " Minutes");
            Toast.makeText(context,"Default reminder tone duration updated", Toast.LENGTH_LONG).show();
        }

    }

}
