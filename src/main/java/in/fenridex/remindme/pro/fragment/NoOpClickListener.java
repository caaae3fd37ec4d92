/*
 * Dialog button listener that does nothing; SettingsFragment uses it for the alarm dialog's
 * Cancel, and AlertDialog then dismisses the dialog.
 */
package in.fenridex.remindme.pro.fragment;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	final SettingsFragment settings;
	
	NoOpClickListener(SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
