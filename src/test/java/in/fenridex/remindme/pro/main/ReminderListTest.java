/*
 * Tests the reminder list that MainActivity and its adapter show. Rows come from tables filled
 * directly through ReminderDatabase and load in pages as the list scrolls. Each month has a header
 * decoration, rows carry relative day labels, a tap opens a detail screen, and long-press dialogs
 * disable, enable and delete rows. The alarm list is checked after every change. longPress and the
 * Screens helpers run the main looper after each click, so each assertion sees the work the click
 * posted.
 */
package in.fenridex.remindme.pro.main;

import static in.fenridex.remindme.pro.main.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.reminderlist.ReminderAdapter;
import in.fenridex.remindme.pro.reminderlist.ReminderItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderListTest {

    /**
     * A null adapter, used only to insert rows and to count or schedule them.
     */
    private final ReminderDatabase reminderDb = new ReminderDatabase(RuntimeEnvironment.getApplication(), null);

    /**
     * Long-presses the row and picks that item of the dialog. In these tests item 1 is delete,
     * which then asks for confirmation, and item 2 is disable or enable.
     */
    private static void longPress(RecyclerView list, int position, int item) {
        row(list, position).performLongClick();
        clickDialogItem(item);
    }

    @Test
    public void listShowsMonthHeadersAndDaysAndLoadsPagesOnScroll() {
        List<String> months = new ArrayList<>();
        List<Integer> opening = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Day offsets are 0, 1, 8, 12, …, 76, so rows 0 and 1 are today and tomorrow and the
            // rest spread across several months.
            long time = at(i == 1 ? 1 : i * 4, 9, 30);
            reminderDb.insertReminder(time, "Reminder " + i, -1, 0, 0, "Reminders");
            String month = String.format(Locale.US, "%tB", time);
            // months gets a month name and then its year for each month's first row, in order.
            // opening gets that row's index, so the test knows where a header belongs.
            if (!months.contains(month)) {
                months.add(month);
                months.add(String.format("%tY", time));
                opening.add(i);
            }
        }
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.dream_list);
        // Only the first page of 8 rows loads at first. Each scroll to the end adds the next page,
        // 8 then the last 4, for 20 in all.
        assertEquals(8, rowCount(list));
        assertEquals("Today", text(row(list, 0), R.id.day));
        assertEquals("Tomorrow", text(row(list, 1), R.id.day));
        list.scrollBy(0, 100000);
        idle();
        assertEquals(16, rowCount(list));
        list.scrollBy(0, 100000);
        idle();
        assertEquals(20, rowCount(list));
        for (int i = 0; i < 20; i++) {
            View row = row(list, i);
            assertEquals("Reminder " + i, text(row, R.id.description));
            // A row has a top decoration, the month header, exactly when it is the first row of
            // its month.
            assertEquals(opening.contains(i), list.getLayoutManager().getTopDecorationHeight(row) > 0);
        }
        // The header of the topmost row's month stays pinned after the month's first row has gone.
        list.scrollToPosition(0);
        idle();
        assertTrue(drawnTexts(list).containsAll(months.subList(0, 2)));
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(opening.get(1) + 1, 0);
        idle();
        List<String> drawn = drawnTexts(list);
        assertTrue(drawn.containsAll(months.subList(2, 4)));
        assertFalse(drawn.contains(months.get(0)));
    }

    @Test
    public void aReusedRowHolderShowsNoDayNumberBesideARelativeLabel() {
        // Row 0 is today at 23:59 and row 1 is five days ahead. Binding one holder to row 1 first
        // leaves day-number text in it, which binding row 0 must clear.
        reminderDb.insertReminder(at(0, 23, 59), "Pay rent", -1, 0, 0, "Reminders");
        reminderDb.insertReminder(at(5, 9, 30), "Call mum", -1, 0, 0, "Reminders");
        ReminderAdapter adapter = new ReminderAdapter(RuntimeEnvironment.getApplication(), null, 1);
        // loadReminders fills the adapter in ascending time order, so position 0 is today's row.
        new ReminderDatabase(RuntimeEnvironment.getApplication(), adapter).loadReminders("ASC", "Reminders");
        ReminderItemHolder holder = adapter.createItemHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindItemHolder(holder, 1);
        adapter.bindItemHolder(holder, 0);
        assertEquals("Today", holder.dayView.getText().toString());
        assertEquals("", holder.dateView.getText().toString());
    }

    @Test
    public void tappingARowShowsTheReminderWhoseEditActionOpensTheEditor() {
        long time = at(1, 15, 7);
        reminderDb.insertReminder(time, "Pay rent", -1, 0, 0, "Reminders");
        MainActivity main = startMain();
        row(main.findViewById(R.id.dream_list), 0).performClick();
        ViewReminderActivity view = follow(ViewReminderActivity.class);
        // A time of 15:07 should show as the weekday, 03:07 PM, then day, short month and year,
        // with spaced commas in between.
        assertEquals(String.format(Locale.US, "%tA , 03:07 PM , %<te %<tb %<tY", time), text(view.getWindow().getDecorView(), R.id.date_time));
        assertEquals("Pay rent", text(view.getWindow().getDecorView(), R.id.reminder_description));
        shadowOf(view).clickMenuItem(R.id.action_edit_reminder);
        Intent edit = nextStarted(EditReminderActivity.class);
        assertEquals(1, edit.getIntExtra("id", 0));
        // The edit intent carries the row id 1 and pending 1 for a row from the pending table.
        assertEquals(1, edit.getIntExtra("pending", 0));
    }

    @Test
    public void longPressDisablesEnablesAndDeletesUntilTheEmptyScreen() {
        reminderDb.insertReminder(at(1, 9, 30), "Pay rent", -1, 0, 0, "Reminders");
        reminderDb.insertReminder(at(2, 9, 30), "Call mum", -1, 0, 0, "Reminders");
        // Both rows get alarms up front, so disabling must cut the alarms to 1 and enabling must
        // restore 2.
        reminderDb.scheduleFutureAlarms();
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.dream_list);

        longPress(list, 0, 2);
        assertEquals("Reminder disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, alarms().size());
        row(list, 0).performLongClick();
        // Once row 0 is disabled, its dialog's item 2 reads "Enable".
        assertEquals("Enable", latestDialog().getListView().getAdapter().getItem(2));
        clickDialogItem(2);
        assertEquals("Reminder enabled", ShadowToast.getTextOfLatestToast());
        assertEquals(2, alarms().size());

        longPress(list, 1, 1);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Reminder deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reminderDb.countRows("Reminders"));
        // After row 1 is deleted, the only alarm left is row 0's.
        assertEquals(at(1, 9, 30), alarms().get(0).triggerAtTime);
        assertEquals(1, rowCount(list));

        longPress(list, 0, 1);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, alarms().size());
        assertEquals("Add a reminder", text(main.getWindow().getDecorView(), R.id.addNew));
    }

    @Test
    public void enablingAnOverdueReminderOpensTheEditor() {
        // A row from yesterday. Enabling it cannot set an alarm in the past, so the editor opens
        // with pending -1 and a toast asks for a future time.
        reminderDb.insertReminder(at(-1, 9, 30), "Pay rent", -1, 1, 0, "Reminders");
        MainActivity main = startMain();
        longPress((RecyclerView) main.findViewById(R.id.dream_list), 0, 2);
        assertEquals(-1, nextStarted(EditReminderActivity.class).getIntExtra("pending", 0));
        assertEquals("Set a future date and time", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alarms().size());
    }

    @Test
    public void pastPageListsPastRemindersAndDeletesThem() {
        reminderDb.insertReminder(at(-2, 9, 30), "Paid rent", -1, 0, 0, "Past_Reminders");
        reminderDb.insertReminder(at(-1, 9, 30), "Called mum", -1, 0, 0, "Past_Reminders");
        MainActivity main = startMain();
        row(main.findViewById(R.id.navigation_drawer), 1).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.dream_list);
        // The past page is sorted newest first, so yesterday's row comes before the one from two
        // days ago.
        assertEquals("Called mum", text(row(list, 0), R.id.description));
        assertEquals("Yesterday", text(row(list, 0), R.id.day));
        assertEquals(2, rowCount(list));

        longPress(list, 0, 1);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, reminderDb.countRows("Past_Reminders"));
        assertEquals("Paid rent", text(row(list, 0), R.id.description));
        longPress(list, 0, 1);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, reminderDb.countRows("Past_Reminders"));
        assertTrue(drawnTexts(main.findViewById(R.id.main_fragment)).contains("No past reminders"));
    }
}
