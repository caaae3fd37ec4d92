package in.fenridex.remindme.pro.main;

import static in.fenridex.remindme.pro.main.Screens.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.fenridex.remindme.pro.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheEmptyScreenWhoseAddNewOpensTheAddScreen() {
        MainActivity main = startMain();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("com.remind.me", 0).getBoolean("active", false));
        View addNew = main.findViewById(R.id.addNew);
        assertEquals("Add a reminder", text(main.getWindow().getDecorView(), R.id.addNew));
        addNew.performClick();
        nextStarted(AddReminderActivity.class);
    }

    @Test
    public void drawerSwitchesPagesAndOpensSettings() {
        MainActivity main = startMain();
        RecyclerView drawer = main.findViewById(R.id.navigation_drawer);
        assertEquals(View.GONE, drawer.getVisibility());
        ArrayList<View> toggle = new ArrayList<>();
        main.findViewById(R.id.app_bar).findViewsWithText(toggle, "Open navigation", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals("Past Reminders", text(drawer.row(1), R.id.navigation_item_title));

        drawer.row(1).performClick();
        idle();
        assertEquals(View.GONE, drawer.getVisibility());
        assertTrue(drawnTexts(main.findViewById(R.id.main_fragment)).contains("No past reminders"));

        drawer.row(2).performClick();
        nextStarted(SettingsActivity.class);
        comeBack(main);
        assertTrue(drawnTexts(main.findViewById(R.id.main_fragment)).contains("No past reminders"));
    }
}
