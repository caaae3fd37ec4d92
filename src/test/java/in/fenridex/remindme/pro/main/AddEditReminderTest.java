/*
 * Drives the add and edit screens the way a user would, through menu items, form fills, button
 * clicks and dialog buttons. It then checks the stored rows, the scheduled alarms and the toasts
 * shown. The helpers from Screens start and follow activities, fill the form and read alarms. The
 * asserted ids assume that the first inserted row gets id 1.
 */
package in.fenridex.remindme.pro.main;

import static in.fenridex.remindme.pro.main.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.reminderlist.ReminderRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddEditReminderTest {

    /**
     * Built on the same application as the activities, so it reads the rows they write.
     */
    private final ReminderDatabase reminderDb = new ReminderDatabase(RuntimeEnvironment.getApplication(), null);

    private AddReminderActivity openAdd() {
        // The add item on the main screen's menu starts the add screen, which follow then returns.
        shadowOf(startMain()).clickMenuItem(R.id.action_add_reminder);
        return follow(AddReminderActivity.class);
    }

    @Test
    public void addingStoresTheReminderAndSetsItsAlarm() {
        MainActivity main = startMain();
        // The last argument 2 is stored as repeat type 1, one less, because pickedRepeat subtracts
        // 1.
        addReminder(main, "Pay rent", at(1, 9, 30), 2);
        ReminderRecord stored = reminderDb.getReminder(1, "Reminders");
        assertEquals("Pay rent", stored.message);
        assertEquals(at(1, 9, 30), stored.triggerTime);
        assertEquals(1, stored.repeatType);
        assertEquals(at(1, 9, 30), alarms().get(0).triggerAtTime);
        // The alarm's intent carries the id and the message that ReminderReceiver copies on to
        // TurnScreenOn.
        Intent alarm = shadowOf(alarms().get(0).operation).getSavedIntent();
        assertEquals("Pay rent", alarm.getStringExtra("message"));
        assertEquals(1, alarm.getIntExtra("id", 0));
        // The main screen shows the new reminder when it comes back.
        comeBack(main);
        assertEquals("Pay rent", text(row(main.findViewById(R.id.dream_list), 0), R.id.description));
    }

    @Test
    public void emptyDescriptionAndPastTimeAreRefused() {
        AddReminderActivity screen = openAdd();
        // Whitespace alone trims to nothing and is refused before the time is checked.
        fill(screen, "  ", at(1, 9, 30), 0);
        screen.findViewById(R.id.save_button).performClick();
        assertEquals("Enter a description", ShadowToast.getTextOfLatestToast());
        // A time that is not in the future is refused next. Neither refusal stores a row or sets
        // an alarm.
        fill(screen, "Pay rent", at(0, 0, 0), 0);
        screen.findViewById(R.id.save_button).performClick();
        assertEquals("Set a future date and time", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, reminderDb.countRows("Reminders"));
        assertEquals(0, alarms().size());
    }

    @Test
    public void leavingTheAddScreenWithInputAsks() {
        AddReminderActivity screen = openAdd();
        fill(screen, "Pay rent", at(1, 9, 30), 0);
        screen.onBackPressed();
        // On back, the negative button is Keep editing and leaves the screen open; the positive
        // button discards.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Reminder not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        screen = openAdd();
        fill(screen, "Pay rent", at(1, 9, 30), 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        // On up, the buttons swap roles: negative discards and positive saves.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Reminder not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(0, reminderDb.countRows("Reminders"));

        screen = openAdd();
        fill(screen, "Pay rent", at(1, 9, 30), 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, reminderDb.countRows("Reminders"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editingMovesTheReminderAndItsAlarm() {
        MainActivity main = startMain();
        addReminder(main, "Pay rent", at(1, 9, 30), 3);
        comeBack(main);
        row(main.findViewById(R.id.dream_list), 0).performLongClick();
        clickDialogItem(0);
        EditReminderActivity screen = follow(EditReminderActivity.class);
        assertEquals("Pay rent", text(screen.getWindow().getDecorView(), R.id.description_input));
        // The stored repeat type 2 shows as spinner position 3.
        assertEquals(3, ((Spinner) screen.findViewById(R.id.repeat_spinner)).getSelectedItemPosition());
        fill(screen, "Pay the rent", at(2, 10, 0), 3);
        screen.findViewById(R.id.save_button).performClick();
        // Saving deletes row 1 and inserts the edit as row 2, leaving one alarm at the new time.
        assertNull(reminderDb.getReminder(1, "Reminders"));
        ReminderRecord stored = reminderDb.getReminder(2, "Reminders");
        assertEquals("Pay the rent", stored.message);
        assertEquals(at(2, 10, 0), stored.triggerTime);
        assertEquals(2, stored.repeatType);
        assertEquals(1, alarms().size());
        assertEquals(at(2, 10, 0), alarms().get(0).triggerAtTime);
        // returnToMain brings MainActivity forward before the editor finishes.
        nextStarted(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void activatingAPastReminderMovesItBackToReminders() {
        // A past row is stored directly in Past_Reminders so that it can be activated.
        reminderDb.insertReminder(at(-1, 9, 30), "Paid rent", -1, 0, 0, "Past_Reminders");
        MainActivity main = startMain();
        main.showPage(1);
        idle();
        row(main.findViewById(R.id.dream_list), 0).performLongClick();
        clickDialogItem(0);
        EditReminderActivity screen = follow(EditReminderActivity.class);
        // The first item of the long-click menu opened the editor over Past_Reminders, which sets
        // the title to Activate.
        assertEquals("Activate", screen.getSupportActionBar().getTitle());
        fill(screen, "Paid rent", at(30, 9, 30), 0);
        screen.findViewById(R.id.save_button).performClick();
        // Activation empties Past_Reminders, and the new Reminders row gets its alarm at the
        // picked time.
        assertEquals(0, reminderDb.countRows("Past_Reminders"));
        assertEquals(at(30, 9, 30), reminderDb.getReminder(1, "Reminders").triggerTime);
        assertEquals(at(30, 9, 30), alarms().get(0).triggerAtTime);
    }

    @Test
    public void leavingTheEditorWithChangesAsks() {
        reminderDb.insertReminder(at(1, 9, 30), "Pay rent", -1, 0, 0, "Reminders");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditReminderActivity.class)
                .putExtra("id", 1).putExtra("pending", 1);
        EditReminderActivity screen = start(EditReminderActivity.class, edit);
        // Nothing was changed, so back finishes at once without a dialog.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        screen = start(EditReminderActivity.class, edit);
        fill(screen, "Pay rent", at(1, 10, 0), 0);
        screen.onBackPressed();
        // On back, Keep editing is the neutral button. Discard is the negative button, and it
        // leaves the stored time unchanged.
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Reminder not changed", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(at(1, 9, 30), reminderDb.getReminder(1, "Reminders").triggerTime);

        screen = start(EditReminderActivity.class, edit);
        fill(screen, "Pay rent", at(1, 10, 0), 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        // Save from up replaces row 1 with row 2 at the new time.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(at(1, 10, 0), reminderDb.getReminder(2, "Reminders").triggerTime);
        assertTrue(screen.isFinishing());
    }
}
