/*
 * Chooses between two list pages and the settings screen, remembers the list shown in page, and
 * refills it whenever the menu exists: when the menu is created and on each resume. The refresh
 * tasks receive this activity, whose menu, reminderDb and fragmentTransaction fields are
 * package-level. The "active" flag in com.remind.me is true from onCreate to onDestroy.
 */
package in.fenridex.remindme.pro.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.navigation.NavigationDrawer;

/**
 * The start screen: a toolbar, the navigation drawer and one page in main_fragment, chosen by
 * showPage. The refresh tasks fill the page and the toolbar's menu.
 */
public class MainActivity extends AppCompatActivity implements NavigationListener {

    Menu menu;
    ReminderDatabase reminderDb;
    FragmentTransaction fragmentTransaction;
    private NavigationDrawer navigationDrawer;
    /**
     * The list page shown: 0 upcoming, 1 past. Settings opens a screen of its own and leaves it.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        this.reminderDb = new ReminderDatabase(this, null);
        this.navigationDrawer = (NavigationDrawer) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        this.navigationDrawer.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        // commit writes synchronously, so the flag is stored before onCreate goes on.
        getSharedPreferences("com.remind.me", MODE_PRIVATE).edit().putBoolean("active", true).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // The first fill of the page happens here, because onResume does nothing until menu is
        // set.
        showPage(this.page);
        return true;
    }

    /**
     * Refreshes the page on return from another screen, once the menu exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the menu does not exist yet, so onCreateOptionsMenu does the first
        // fill instead.
        if (this.menu != null) {
            showPage(this.page);
        }
    }

    /**
     * Shows a page in the drawer's order: 0 reminders, 1 past reminders, 2 settings.
     */
    public void showPage(int position) {
        if (position == 2) {
            // page is left as it was, so on return onResume refills the list that was shown before
            // settings opened.
            new OpenSettingsTask(this).run();
        } else {
            this.page = position;
            // A new transaction for each fill, kept in the field.
            this.fragmentTransaction = getSupportFragmentManager().beginTransaction();
            this.navigationDrawer.selectItem(position);
            if (position == 0) {
                new MainReminderRefreshTask(this).run();
            } else {
                new MainPastRemindersRefreshTask(this).run();
            }
        }
        // Runs for every choice, settings included.
        this.navigationDrawer.closeDrawer();
    }

    @Override
    public void onListEmpty(int listType) {
        // List type 1 is the upcoming list, any other the past one.
        showPage(listType == 1 ? 0 : 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_reminder:
                startActivity(new Intent(this, AddReminderActivity.class));
                return true;
            case R.id.action_search_reminder:
                // "past" is true only while page 1 shows.
                startActivity(new Intent(this, SearchReminderActivity.class).putExtra("past", this.page == 1));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared with commit before super.onDestroy.
        getSharedPreferences("com.remind.me", MODE_PRIVATE).edit().putBoolean("active", false).commit();
        super.onDestroy();
    }
}
