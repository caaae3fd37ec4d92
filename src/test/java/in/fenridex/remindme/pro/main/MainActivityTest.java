/*
 * Tests the main screen's first launch and its navigation drawer. Startup should set the "active"
 * preference and show the empty screen, whose add button opens the add screen. The drawer's rows
 * switch to the past page or open Settings, and the past page must still be shown after Settings
 * closes and the main screen resumes.
 */
package in.fenridex.remindme.pro.main;

import static in.fenridex.remindme.pro.main.Screens.*;
import static org.junit.Assert.*;

import android.support.v4.widget.DrawerLayout;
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
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        ArrayList<View> toggle = new ArrayList<>();
        // The drawer toggle has no id, so it is found inside the app bar by its content
        // description.
        main.findViewById(R.id.app_bar).findViewsWithText(toggle, "Open navigation", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        // settle draws frames until the drawer's slide animation has ended. Without it,
        // isDrawerOpen would be read mid-animation.
        settle(main);
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        assertEquals("Past Reminders", text(row(drawer, 1), R.id.navigation_item_title));

        row(drawer, 1).performClick();
        settle(main);
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        assertTrue(drawnTexts(main.findViewById(R.id.main_fragment)).contains("No past reminders"));

        row(drawer, 2).performClick();
        nextStarted(SettingsActivity.class);
        // comeBack pauses and resumes the main screen, as closing Settings would. The past page
        // must survive that resume.
        comeBack(main);
        assertTrue(drawnTexts(main.findViewById(R.id.main_fragment)).contains("No past reminders"));
    }
}
