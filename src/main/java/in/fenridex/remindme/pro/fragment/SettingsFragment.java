/*
 * Builds the settings screen from R.xml.settings_fragment and handles every preference click in
 * onPreferenceClick, with one branch per key. It holds one ReminderDatabase, made in onCreate,
 * which the delete listeners in this package reach through the package-private reminderManager
 * field, so onCreate must run before any dialog opens. Toggle states are read from the default
 * preferences and copied on each click into the private file com.remind.me, where onCreate, the
 * pickers and onActivityResult also read or write. The delete and tone actions go through
 * AlertDialogs whose buttons call small listener classes.
 */
package in.fenridex.remindme.pro.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.main.ReminderDatabase;

public class SettingsFragment extends PreferenceFragment implements OnPreferenceClickListener {

	/**
	 * Made with a null adapter, since this screen shows no list. It is used to count and clear
	 * rows and to switch alarms.
	 */
	ReminderDatabase reminderManager;

	@Override
	public void onActivityResult(int req, int res, Intent intent) {
		// Request 169 reads the picked ringtone URI from the extra, and 269 reads the intent's
		// data URI. Both store it as default_tone. A null intent or URI (the picker's Silent
		// entry), or any other request code, leaves the stored tone unchanged.
		if (req == 169 && intent != null) {
			Uri uri = intent
					.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if (uri == null) {
				return;
			}
			// The tone goes to the private com.remind.me file, not the default preferences behind
			// the preference screen, and commit writes it before the toast shows.
			SharedPreferences pref = getActivity()
					.getSharedPreferences("com.remind.me",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor prefEdit = pref.edit();
			prefEdit.putString("default_tone", uri.toString());
			prefEdit.commit();
			Toast.makeText(getActivity(), "Default tone saved",
					Toast.LENGTH_LONG).show();
		} else if (req == 269 && intent != null) {
			Uri uri = intent.getData();
			if (uri == null) {
				return;
			}
			SharedPreferences pref = getActivity()
					.getSharedPreferences("com.remind.me",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor prefEdit = pref.edit();
			prefEdit.putString("default_tone", uri.toString());
			prefEdit.commit();
			Toast.makeText(getActivity(), "Default tone saved",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Get the Database Helper instance
		final Context context = getActivity();
		// Made before super.onCreate; getActivity is already set, because onCreate runs after the
		// fragment is attached.
		reminderManager = new ReminderDatabase(context, null);

		super.onCreate(savedInstanceState);
		// Load the preferences from an XML resource

		addPreferencesFromResource(R.xml.settings_fragment);

		// delete_pending and disable are enabled only while Reminders has rows, so with zero rows
		// neither the dialog nor the toggle can be opened; delete_past follows Past_Reminders in
		// the same way.
		if (reminderManager.countRows("Reminders") == 0) {
			final Preference dis = (Preference) findPreference("delete_pending");
			dis.setEnabled(false);
			final Preference dis_1 = (Preference) findPreference("disable");
			dis_1.setEnabled(false);
		} else {
			final Preference dis = (Preference) findPreference("delete_pending");
			dis.setEnabled(true);
			final Preference dis_1 = (Preference) findPreference("disable");
			dis_1.setEnabled(true);
		}
		if (reminderManager
				.countRows("Past_Reminders") == 0) {
			final Preference dis = (Preference) findPreference("delete_past");
			dis.setEnabled(false);
		} else {
			final Preference dis = (Preference) findPreference("delete_past");
			dis.setEnabled(true);
		}

		// All twelve keys share this fragment as their listener. Each key must exist in
		// settings_fragment, or findPreference returns null and this chain fails.
		findPreference("disable")
				.setOnPreferenceClickListener(this);
		findPreference("tone")
				.setOnPreferenceClickListener(this);
		findPreference("delete_pending")
				.setOnPreferenceClickListener(this);
		findPreference("delete_past")
				.setOnPreferenceClickListener(this);
		findPreference("vibrate")
				.setOnPreferenceClickListener(this);
		findPreference("silent")
				.setOnPreferenceClickListener(this);
		findPreference("past")
				.setOnPreferenceClickListener(this);
		findPreference("alarm")
				.setOnPreferenceClickListener(this);
		findPreference("snooze")
				.setOnPreferenceClickListener(this);
		findPreference("play_tone")
				.setOnPreferenceClickListener(this);
		findPreference("rate")
				.setOnPreferenceClickListener(this);
		findPreference("about")
				.setOnPreferenceClickListener(this);

		SharedPreferences pref = context.getSharedPreferences(
				"com.remind.me", Context.MODE_PRIVATE);

		// The summaries use the same defaults as the pickers below, so a fresh install shows 20
		// Seconds and 5 Minutes.
		findPreference("alarm").setSummary(
				pref.getInt("alarm", 20) + " Seconds");
		findPreference("snooze").setSummary(
				pref.getInt("snooze", 5) + " Minutes");
	}

	@Override
	public boolean onPreferenceClick(Preference pref) {

		String key = pref.getKey();
		// sharedPref is the default store that the preference screen writes and is only read here,
		// while prefEdit writes com.remind.me.
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		final Context context = getActivity();
		final SharedPreferences.Editor prefEdit = context.getSharedPreferences("com.remind.me", Context.MODE_PRIVATE).edit();
		
		if (key.equals("tone")) {
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			// The tapped item's index is handed to ToneChoiceListener together with this fragment.
			alert.setItems(new String[] { "Ringtones", "Music" }, new ToneChoiceListener(this));
			AlertDialog dialog = alert.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		} else if (key.equals("delete_pending")) {
			final AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AlertDialogLight);
			alert.setMessage("Delete all pending reminders?");
			// This listener gets sharedPref, so its reset of disable lands in the store that the
			// disable branch below reads.
			alert.setPositiveButton("Delete", new PendingDeleteListener(this, sharedPref, context));
			// A null listener still closes the dialog, because AlertDialog buttons dismiss it
			// after their click.
			alert.setNegativeButton("Cancel", null);
			alert.show();
		} else if (key.equals("delete_past")) {
			final AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AlertDialogLight);
			alert.setMessage("Delete all past reminders?");
			alert.setPositiveButton("Delete", new PastDeleteListener(this, context));
			alert.setNegativeButton("Cancel", null);
			alert.show();
		} else if (key.equals("disable")) {
			// A stored value of true cancels the alarms. False re-enables them when Reminders has
			// rows; with no rows, the toggle is greyed out instead.
			boolean disable = sharedPref.getBoolean("disable", false);
			if (disable) {
				reminderManager.cancelAllAlarms();
				Toast.makeText(context, "All reminders disabled",
						Toast.LENGTH_LONG).show();
			} else {
				int pending = reminderManager.countRows("Reminders");
				if (pending > 0) {
					reminderManager.enableFutureReminders();
					Toast.makeText(context, "All reminders enabled",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, "No pending reminders",
							Toast.LENGTH_LONG).show();
					findPreference("disable").setEnabled(false);
				}
			}
		} else if (key.equals("vibrate")) {
			// Copies the stored toggle into com.remind.me. A key missing from the default store
			// counts as true, so an unset toggle writes true; silent, past and play_tone below
			// work the same way.
			if (sharedPref.getBoolean("vibrate", true)) {
				prefEdit.putBoolean("vibrate", true);
			} else {
				prefEdit.putBoolean("vibrate", false);
			}
			prefEdit.commit();
		} else if (key.equals("silent")) {
			if (sharedPref.getBoolean("silent", true)) {
				prefEdit.putBoolean("silent", true);
			} else {
				prefEdit.putBoolean("silent", false);
			}
			prefEdit.commit();
		} else if (key.equals("past")) {
			if (sharedPref.getBoolean("past", true)) {
				prefEdit.putBoolean("past", true);
			} else {
				prefEdit.putBoolean("past", false);
			}
			prefEdit.commit();
		} else if (key.equals("alarm")) {
			View numberPickerView = LayoutInflater.from(context).inflate(R.layout.dialog_message_select_alarm, null);
		    NumberPicker numberPicker = (NumberPicker) numberPickerView.findViewById(R.id.alarm_picker);
			// Seconds range from 1 to 30, and the picker starts at the stored value, or at 20 when
			// none is stored.
			numberPicker.setMinValue(1);
			numberPicker.setMaxValue(30);
			numberPicker.setValue(context.getSharedPreferences("com.remind.me", Context.MODE_PRIVATE).getInt("alarm", 20));
			// Ok hands the picker to AlarmDurationListener, and Cancel does nothing beyond closing
			// the dialog.
			AlertDialog alarmDialog = new AlertDialog.Builder(context)
					.setView(numberPickerView)
					.setPositiveButton("Ok", new AlarmDurationListener(this, numberPicker, context))
					.setNegativeButton("Cancel", new NoOpClickListener(this))
					.create();
			alarmDialog.setCanceledOnTouchOutside(true);
			alarmDialog.show();
			// getButton is called after show, because the dialog's buttons only exist once it is
			// shown; before that the call returns null.
			Button pos = alarmDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			pos.setTypeface(Typeface.DEFAULT, Typeface.BOLD); //To change only the font
			Button neg = alarmDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			neg.setTypeface(Typeface.DEFAULT, Typeface.BOLD); //To change only the font
		} else if (key.equals("snooze")) {
			View numberPickerView = LayoutInflater.from(context).inflate(R.layout.dialog_message_select_snooze, null);
		    NumberPicker numberPicker = (NumberPicker) numberPickerView.findViewById(R.id.snooze_picker);
			// Minutes range from 1 to 60, and the picker starts at the stored snooze value, or at
			// 5 when none is stored.
			numberPicker.setMinValue(1);
			numberPicker.setMaxValue(60);
			numberPicker.setValue(context.getSharedPreferences("com.remind.me", Context.MODE_PRIVATE).getInt("snooze", 5));
			AlertDialog snoozeDialog = new AlertDialog.Builder(context)
					.setView(numberPickerView)
					.setPositiveButton("Ok", new SnoozeDurationListener(this, numberPicker, context))
					.setNegativeButton("Cancel", new AlarmCancelListener(this))
					.create();
			snoozeDialog.setCanceledOnTouchOutside(true);
			snoozeDialog.show();
			Button pos = snoozeDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			pos.setTypeface(Typeface.DEFAULT, Typeface.BOLD); //To change only the font
			Button neg = snoozeDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			neg.setTypeface(Typeface.DEFAULT, Typeface.BOLD); //To change only the font
		} else if (key.equals("about")) {
			View aboutMessage = LayoutInflater.from(context).inflate(R.layout.dialog_message_about, null);
			AlertDialog aboutDialog = new AlertDialog.Builder(context)
					.setView(aboutMessage)
					.setPositiveButton("Ok", new SnoozeCancelListener(this))
					.create();
			aboutDialog.setCanceledOnTouchOutside(true);
			aboutDialog.show();
			Button button = aboutDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			button.setTypeface(Typeface.DEFAULT, Typeface.BOLD); //To change only the font
		} else if (key.equals("play_tone")) {
			if (sharedPref.getBoolean("play_tone", true)) {
				prefEdit.putBoolean("play_tone", true);
			} else {
				prefEdit.putBoolean("play_tone", false);
			}
			prefEdit.commit();
		} else if (key.equals("rate")) {
			// Opens the store app through its market scheme. If no app handles that scheme, the
			// ActivityNotFoundException path opens a web page for the same app id.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.fenridex.remindme.pro")));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.fenridex.remindme.pro")));
			}
		}
		// Returning true marks each click as handled, so the framework does not go on to launch
		// any intent set on the preference.
		return true;
	}
}
