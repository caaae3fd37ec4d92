/*
 * Positive-button handler of the delete-pending dialog. It clears Reminders through the
 * reminderManager of SettingsFragment, then resets and greys out the controls that depend on
 * pending rows.
 */
package in.fenridex.remindme.pro.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

class PendingDeleteListener implements DialogInterface.OnClickListener {

	final SettingsFragment settings;
	final SharedPreferences preferences;
	final Context context;
	
	PendingDeleteListener(final SettingsFragment settings, final SharedPreferences preferences,
			final Context context) {
		this.settings = settings;
		this.preferences = preferences;
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		settings.reminderManager.clearTable("Reminders");
		SharedPreferences.Editor prefEdit = preferences.edit();
		// SettingsFragment passes the default preferences here, so the disable branch there reads
		// false afterwards; commit writes the value before the preferences are disabled.
		prefEdit.putBoolean("disable", false);
		prefEdit.commit();
		settings.findPreference("disable").setEnabled(false);
		settings.findPreference("delete_pending").setEnabled(false);
		Toast.makeText(context, "All pending reminders deleted", Toast.LENGTH_LONG).show();
	}
}
