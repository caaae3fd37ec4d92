/*
 * Positive-button handler of the delete-past dialog, which clears Past_Reminders through the
 * reminderManager of SettingsFragment.
 */
package in.fenridex.remindme.pro.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

class PastDeleteListener implements DialogInterface.OnClickListener {

	final SettingsFragment settings;
	final Context context;
	
	PastDeleteListener(SettingsFragment settings, Context context) {
		this.settings = settings;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		settings.reminderManager.clearTable("Past_Reminders");
		// Once the table is empty, delete_past is greyed out, just as onCreate does when the count
		// is zero.
		settings.findPreference("delete_past").setEnabled(false);
		Toast.makeText(context, "All past reminders deleted", Toast.LENGTH_LONG).show();
	}
}
