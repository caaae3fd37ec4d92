/*
 * Search screen for reminders. The toolbar field's text is watched by a SearchTextWatcher, and the
 * search action passes the text to a results fragment that onCreate picks by the "past" extra and
 * onPostResume attaches. The soft keyboard is forced open on each resume and hidden on pause and
 * on any menu selection. Deletes that empty the results are ignored through onListEmpty.
 */
package in.fenridex.remindme.pro.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.fragment.PastSearchFragment;
import in.fenridex.remindme.pro.fragment.UpcomingSearchFragment;

public class SearchReminderActivity extends AppCompatActivity implements NavigationListener {

    /**
     * Declared as UpcomingSearchFragment, so PastSearchFragment must be a subtype of it for the
     * assignment in onCreate to compile.
     */
    UpcomingSearchFragment searchResultsFragment;
    private EditText searchInput;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_reminder);

        // Only this one instance is used, both by the transaction in onPostResume and by the
        // search action.
        // The extra "past" searches Past_Reminders instead of Reminders.
        this.searchResultsFragment = getIntent().getBooleanExtra("past", false) ? new PastSearchFragment() : new UpcomingSearchFragment();

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar_search_dream);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.searchInput = (EditText) findViewById(R.id.textview_search_dream);
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this));

        this.inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.
                getMenuInflater().
                    inflate(
                            R.menu.menu_search_reminder,
                            menu
                    );

        return true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Runs after every resume, replacing whatever sits in the results container with the same
        // fragment instance.
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.dream_search_results_fragment, this.searchResultsFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // Runs before the switch, so the keyboard is hidden for every item, including ones the
        // superclass handles.
        this.inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation waits 50 ms on the main thread before finishing and returns false,
                // since handled is never set here.
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                this.finish();
                break;

            case R.id.action_search_reminder:
                // Control continues into default, so after searching, the superclass's answer
                // becomes the return value.
                this.searchResultsFragment.search(this.searchInput.getText().toString());

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which onPause and
        // onOptionsItemSelected do.
        this.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * A delete that empties the results leaves the empty list on screen.
     */
    @Override
    public void onListEmpty(int listType) {
    }
}
