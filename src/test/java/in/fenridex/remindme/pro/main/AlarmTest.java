/*
 * Robolectric tests that take a reminder through the alarm path end to end. Each test adds a
 * reminder through the main and add screens, sends the PendingIntent of the alarm that was
 * scheduled, starts TurnScreenOn from the intent the app fired, and then checks the
 * DisplayReminder screen that TurnScreenOn opens. Settings are written into the "com.remind.me"
 * shared preferences before ring runs, so the screen reads them when it starts. Table contents and
 * alarms are read back through a separate ReminderDatabase and the shadow AlarmManager.
 */
package in.fenridex.remindme.pro.main;

import static in.fenridex.remindme.pro.main.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.widget.TextView;

import in.fenridex.remindme.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ReminderDatabase reminderDb;

    @Before
    public void setUp() {
        // Registers the default alarm ringtone URI with ShadowMediaPlayer as media 1000 ms long
        // with no preparation delay, so a player given that URI has media it can play.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The null adapter means this instance is used only to insert rows and query tables, never
        // to fill a list.
        reminderDb = new ReminderDatabase(context, null);
    }

    /** Adds a reminder through the app, fires its alarm and opens the reminder screen. */
    private DisplayReminder ring(String description, int repeat) throws Exception {
        MainActivity main = startMain();
        // Tomorrow at 09:30, so the alarm lies in the future when it is set.
        addReminder(main, description, at(1, 9, 30), repeat);
        fireNextAlarm();
        // TurnScreenOn is started from the exact intent the app fired, and it in turn starts
        // DisplayReminder, which follow takes from the application's queue of started activities.
        start(TurnScreenOn.class, nextStarted(TurnScreenOn.class));
        return follow(DisplayReminder.class);
    }

    @Test
    public void alarmOpensReminderThatPlaysAndDismissMovesItToPast() throws Exception {
        DisplayReminder screen = ring("Pay rent", 0);
        assertEquals("Pay rent", ((TextView) screen.findViewById(R.id.reminder_message)).getText().toString());
        // The player field must be set and playing while the screen is up. After dismiss the test
        // expects it to be null, the vibration to have stopped and the row to have moved from
        // Reminders to Past_Reminders.
        assertTrue(screen.player.isPlaying());
        assertTrue(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        screen.findViewById(R.id.dismiss_button).performClick();
        assertNull(screen.player);
        assertFalse(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        assertTrue(screen.isFinishing());
        assertEquals(0, reminderDb.countRows("Reminders"));
        assertEquals(1, reminderDb.countRows("Past_Reminders"));
    }

    @Test
    public void snoozeStoresTheReminderAgainLater() throws Exception {
        // A snooze of 10 minutes, so a reminder that rang at 09:30 is expected back in Reminders
        // with an alarm at 09:40 on the same day.
        context.getSharedPreferences("com.remind.me", 0).edit().putInt("snooze", 10).commit();
        DisplayReminder screen = ring("Pay rent", 0);
        screen.findViewById(R.id.snooze_button).performClick();
        assertEquals("Reminder will be repeated in 10 minutes", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reminderDb.countRows("Reminders"));
        assertEquals(0, reminderDb.countRows("Past_Reminders"));
        assertEquals(at(1, 9, 40), alarms().get(0).triggerAtTime);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dismissingADailyReminderStoresTomorrowsAndWithPastOffKeepsNoCopy() throws Exception {
        // With "past" off, a dismissed reminder leaves no copy in Past_Reminders, whether it
        // repeats or not.
        context.getSharedPreferences("com.remind.me", 0).edit().putBoolean("past", false).commit();
        // Spinner position 2 is the daily repeat. Dismissing it should store the next occurrence
        // at 09:30 + 86,400,000 ms, found under id 2, and set the alarm for that time.
        ring("Water plants", 2).findViewById(R.id.dismiss_button).performClick();
        long nextDay = at(1, 9, 30) + 24 * 60 * 60 * 1000L;
        assertEquals(nextDay, reminderDb.getReminder(2, "Reminders").triggerTime);
        assertEquals(nextDay, alarms().get(0).triggerAtTime);
        assertEquals(0, reminderDb.countRows("Past_Reminders"));

        ring("Pay rent", 0).findViewById(R.id.dismiss_button).performClick();
        assertEquals(0, reminderDb.countRows("Past_Reminders"));
    }

    @Test
    public void alertsFollowTheSettings() throws Exception {
        // With both vibrate and play_tone off, no player is created and nothing vibrates.
        context.getSharedPreferences("com.remind.me", 0).edit()
                .putBoolean("vibrate", false).putBoolean("play_tone", false).commit();
        DisplayReminder screen = ring("Pay rent", 0);
        assertNull(screen.player);
        assertFalse(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        screen.finish();

        context.getSharedPreferences("com.remind.me", 0).edit()
                .putBoolean("vibrate", true).putBoolean("play_tone", true).putBoolean("silent", false).commit();
        // With "silent" off and the ringer in silent mode, the tone is still suppressed but
        // vibration goes on.
        context.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        screen = ring("Call mum", 0);
        assertNull(screen.player);
        assertTrue(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void alertsStopWhenTheDurationEnds() throws Exception {
        // An alarm duration of 5 seconds. At 4 s the tone still plays, at 5 s the player is
        // released. The reminder stays in Reminders because nothing dismissed it.
        context.getSharedPreferences("com.remind.me", 0).edit().putInt("alarm", 5).commit();
        DisplayReminder screen = ring("Pay rent", 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(screen.player.isPlaying());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(screen.player);
        assertEquals(1, reminderDb.countRows("Reminders"));
    }

    @Test
    public void withTheScreenOffTheReminderWaitsForTheScreenToComeOn() throws Exception {
        addReminder(startMain(), "Pay rent", at(1, 9, 30), 0);
        fireNextAlarm();
        // The screen is reported as off before TurnScreenOn starts, so it must start nothing until
        // an ACTION_SCREEN_ON broadcast arrives.
        shadowOf(context.getSystemService(PowerManager.class)).setIsInteractive(false);
        TurnScreenOn waiting = start(TurnScreenOn.class, nextStarted(TurnScreenOn.class));
        assertNull(shadowOf(waiting).getNextStartedActivity());
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        DisplayReminder screen = follow(DisplayReminder.class);
        assertEquals("Pay rent", ((TextView) screen.findViewById(R.id.reminder_message)).getText().toString());
    }

    @Test
    public void bootMovesOverdueRemindersToPastAndSetsAlarmsForTheRest() {
        // Yesterday's row (id 1) is overdue and tomorrow's-plus-two row (id 2) is not. After boot,
        // only id 2 should remain, with the one alarm at its time.
        reminderDb.insertReminder(at(-1, 9, 30), "Overdue", -1, 0, 0, "Reminders");
        reminderDb.insertReminder(at(3, 9, 30), "Future", -1, 0, 0, "Reminders");
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(1, reminderDb.countRows("Past_Reminders"));
        assertEquals("Future", reminderDb.getDescription(2));
        assertEquals(1, alarms().size());
        assertEquals(at(3, 9, 30), alarms().get(0).triggerAtTime);
    }
}
