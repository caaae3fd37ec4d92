/*
 * Tests SearchReminderActivity, opened from the main screen's search action. Typing runs a search
 * over the table of the page the main screen shows, pending or past, and results load in pages of
 * 8 as the list scrolls. The search menu item also runs a search, and deleting a result updates
 * the list while the screen stays open.
 */
package in.fenridex.remindme.pro.main;

import static in.fenridex.remindme.pro.main.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import in.fenridex.remindme.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final ReminderDatabase reminderDb = new ReminderDatabase(RuntimeEnvironment.getApplication(), null);

    /** 20 reminders in that table, every other one about rent. */
    private void fillTable(String table, int sign) {
        for (int i = 0; i < 20; i++) {
            reminderDb.insertReminder(at(sign * (i + 1) * 5, 9, 30), (i % 2 == 0 ? "Pay rent " : "Call mum ") + i, -1, 0, 0, table);
        }
    }

    private static void type(SearchReminderActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.textview_search_dream)).setText(text);
        idle();
    }

    /** Scrolls until no more rows load, checks that each is about rent and counts them. */
    private static int listAll(RecyclerView list) {
        // Scrolls to the end and idles until a scroll loads no new rows, so count ends up holding
        // every match.
        int count;
        do {
            count = rowCount(list);
            list.scrollBy(0, 100000);
            idle();
        } while (rowCount(list) > count);
        for (int i = 0; i < count; i++) {
            assertTrue(text(row(list, i), R.id.description).startsWith("Pay rent"));
        }
        return count;
    }

    @Test
    public void searchListsEveryMatchAcrossPages() {
        fillTable("Reminders", 1);
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_search_reminder);
        SearchReminderActivity screen = follow(SearchReminderActivity.class);
        RecyclerView list = screen.findViewById(R.id.dream_list);
        type(screen, "rent");
        // Only the first page of 8 of the 10 matches loads at first.
        assertEquals(8, rowCount(list));
        assertEquals(10, listAll(list));
        type(screen, "");
        // An empty query leaves the list with no rows.
        assertEquals(0, rowCount(list));
        ((EditText) screen.findViewById(R.id.textview_search_dream)).getText().append("rent 1");
        shadowOf(screen).clickMenuItem(R.id.action_search_reminder);
        idle();
        assertEquals(5, rowCount(list));
    }

    @Test
    public void pastSearchFindsPastReminders() {
        fillTable("Past_Reminders", -1);
        reminderDb.insertReminder(at(1, 9, 30), "Pay rent soon", -1, 0, 0, "Reminders");
        MainActivity main = startMain();
        // With the past page shown, the search covers only Past_Reminders, so "Pay rent soon" in
        // Reminders stays out of the 10 results.
        main.showPage(1);
        idle();
        shadowOf(main).clickMenuItem(R.id.action_search_reminder);
        SearchReminderActivity screen = follow(SearchReminderActivity.class);
        RecyclerView list = screen.findViewById(R.id.dream_list);
        type(screen, "rent");
        assertEquals(10, listAll(list));
        // The newest past match, five days ago, comes first.
        assertEquals("Pay rent 0", text(row(list, 0), R.id.description));
    }

    @Test
    public void deletingTheLastResultLeavesAnEmptyList() {
        reminderDb.insertReminder(at(1, 9, 30), "Pay rent", -1, 0, 0, "Reminders");
        shadowOf(startMain()).clickMenuItem(R.id.action_search_reminder);
        SearchReminderActivity screen = follow(SearchReminderActivity.class);
        RecyclerView list = screen.findViewById(R.id.dream_list);
        type(screen, "rent");
        row(list, 0).performLongClick();
        clickDialogItem(1);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, rowCount(list));
        assertEquals(0, reminderDb.countRows("Reminders"));
        assertFalse(screen.isFinishing());
    }
}
