/*
 * Tests SettingsActivity's preference actions against real table rows and alarms. setUp stores two
 * pending reminders with alarms and one past reminder, then opens Settings from the main screen's
 * drawer. Each test clicks preferences through their fragment and checks the effect on the tables,
 * the scheduled alarms, the "com.remind.me" preferences the rest of the app reads, and the screens
 * the app starts.
 */
package in.fenridex.remindme.pro.main;

import static in.fenridex.remindme.pro.main.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import in.fenridex.remindme.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final ReminderDatabase reminderDb = new ReminderDatabase(RuntimeEnvironment.getApplication(), null);
    /**
     * The same preferences file the alarm and list code read, so the values checked here are the
     * ones those screens use.
     */
    private final SharedPreferences appPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.remind.me", 0);
    private SettingsActivity settings;
    private PreferenceFragment fragment;

    @Before
    public void setUp() {
        reminderDb.insertReminder(at(1, 9, 30), "Pay rent", -1, 0, 0, "Reminders");
        reminderDb.insertReminder(at(2, 9, 30), "Call mum", -1, 0, 0, "Reminders");
        reminderDb.insertReminder(at(-1, 9, 30), "Paid rent", -1, 0, 0, "Past_Reminders");
        // Sets alarms for the two future rows, so the tests start with 2 alarms.
        reminderDb.scheduleFutureAlarms();
        openSettings();
    }

    /** Opens Settings from the drawer's Settings row. */
    private void openSettings() {
        MainActivity main = startMain();
        row(main.findViewById(R.id.navigation_drawer), 2).performClick();
        settings = follow(SettingsActivity.class);
        fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settings_fragment);
    }

    private Preference click(String key) {
        Preference preference = fragment.findPreference(key);
        // performClick with the preference screen runs the preference's click handling as a tap
        // would.
        preference.performClick(fragment.getPreferenceScreen());
        idle();
        return preference;
    }

    @Test
    public void disableAllCancelsEveryAlarmAndAgainEnablesTheFutureOnes() {
        // disable toggles: the first click cancels every alarm, and the second sets alarms again
        // for the 2 future rows.
        click("disable");
        assertEquals("All reminders disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alarms().size());
        click("disable");
        assertEquals("All reminders enabled", ShadowToast.getTextOfLatestToast());
        assertEquals(2, alarms().size());
    }

    @Test
    public void deleteActionsAskThenEmptyTheirTableAndGreyOut() {
        assertTrue(fragment.findPreference("delete_pending").isEnabled());
        click("delete_pending");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, reminderDb.countRows("Reminders"));
        assertEquals(0, alarms().size());
        // Once the pending table is empty, both delete_pending and disable are greyed out.
        assertFalse(fragment.findPreference("delete_pending").isEnabled());
        assertFalse(fragment.findPreference("disable").isEnabled());
        click("delete_past");
        // The negative button must leave the past row in place.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, reminderDb.countRows("Past_Reminders"));
        click("delete_past");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, reminderDb.countRows("Past_Reminders"));
        assertFalse(fragment.findPreference("delete_past").isEnabled());

        // A fresh Settings screen must grey out the same entries, so their state comes from the
        // tables when the screen opens.
        openSettings();
        assertFalse(fragment.findPreference("delete_pending").isEnabled());
        assertFalse(fragment.findPreference("delete_past").isEnabled());
    }

    @Test
    public void durationDialogsStoreThePickedValue() {
        Preference alarm = click("alarm");
        AlertDialog dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.alarm_picker)).setValue(30);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, appPrefs.getInt("alarm", 0));
        assertEquals("30 Seconds", alarm.getSummary().toString());

        Preference snooze = click("snooze");
        dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.snooze_picker)).setValue(20);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(20, appPrefs.getInt("snooze", 0));
        assertEquals("20 Minutes", snooze.getSummary().toString());
    }

    @Test
    public void ringtoneAndMusicPicksBecomeTheTone() {
        click("tone");
        // Dialog item 0 opens the ringtone picker and item 1 a content chooser. receiveResult
        // hands each pick to the activity's result callback.
        clickDialogItem(0);
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://media/ringtone/7")));
        assertEquals("content://media/ringtone/7", appPrefs.getString("default_tone", null));

        click("tone");
        clickDialogItem(1);
        picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/audio/9")));
        assertEquals("content://media/audio/9", appPrefs.getString("default_tone", null));

        // The ringtone picker's Silent entry, and a music pick with no data, keep the tone.
        click("tone");
        clickDialogItem(0);
        // The result has no picked-URI extra, as for the picker's Silent entry, so the stored tone
        // must not change.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        click("tone");
        clickDialogItem(1);
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("content://media/audio/9", appPrefs.getString("default_tone", null));
    }

    @Test
    public void switchesAreCopiedIntoTheAppPreferences() {
        // Each switch is expected to start on. One click turns it off and a second turns it back
        // on, and both values must appear under the same key in "com.remind.me".
        for (String key : new String[]{"vibrate", "silent", "past", "play_tone"}) {
            click(key);
            assertFalse(key, appPrefs.getBoolean(key, true));
            click(key);
            assertTrue(key, appPrefs.getBoolean(key, false));
        }
    }

    @Test
    public void rateOpensTheStoreOrItsWebPageAndAboutShowsItsDialog() {
        // With checkActivities on, starting an intent that no activity resolves throws. Only the
        // store's web page resolves at first, so rate must fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.fenridex.remindme.pro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        click("rate");
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.fenridex.remindme.pro"));
        // Once the market URI resolves as well, rate opens it instead of the web page.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(market, browser);
        click("rate");
        assertEquals(market.getData(), shadowOf(settings).getNextStartedActivity().getData());

        click("about");
        assertTrue(latestDialog().isShowing());
        // The About dialog's drawn text must include its opening words.
        assertTrue(drawnTexts(latestDialog().getWindow().getDecorView()).toString().contains("This app keeps"));
    }
}
