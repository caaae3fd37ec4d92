/*
 * Saves the number chosen in the alarm duration picker under the "alarm" preference when the
 * dialog button is clicked. It also refreshes that preference's summary and shows a toast.
 */
package in.fenridex.remindme.pro.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;
import android.widget.Toast;

/**
 * Definition of a listener for alarm duration
 * picker dialog
 */
class AlarmDurationListener implements DialogInterface.OnClickListener {

    /**
     * Fragment whose activity supplies the preferences file and whose "alarm" preference shows the
     * value.
     */
    final SettingsFragment settings;
    final NumberPicker picker;
    final Context context;

    AlarmDurationListener(SettingsFragment settings, NumberPicker picker, Context context){
        this.settings = settings;
        this.picker = picker;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which){

        SharedPreferences prefs;
        SharedPreferences.Editor editor;
        // The fragment must still be attached to an activity when the click arrives, or there is
        // no activity to open the file from.
        prefs = settings.getActivity().getSharedPreferences("com.remind.me",
                Context.MODE_PRIVATE);
        editor = prefs.edit();
        // A value is written, shown and toasted only when it differs from the stored one. With no
        // "alarm" key stored, the comparison uses 20.
        if(picker.getValue() != prefs.getInt("alarm",20)){
            editor.putInt("alarm", picker.getValue());
            // commit writes synchronously, so the value is stored before the summary and toast
            // report it.
            editor.commit();
            settings.findPreference("alarm").setSummary(+ picker.getValue() + " Seconds");
            Toast.makeText(context,"Default alarm duration updated", Toast.LENGTH_LONG).show();
        }

    }

}
