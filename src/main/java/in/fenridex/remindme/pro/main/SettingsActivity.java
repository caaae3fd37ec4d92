/*
 * Shows the settings screen under a toolbar titled "Settings", whose up arrow finishes the
 * activity and so returns to the screen that opened it.
 */
package in.fenridex.remindme.pro.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.fragment.SettingsFragment;

/**
 * Hosts SettingsFragment under a toolbar whose up arrow goes back.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar_settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Settings");
        if (savedInstanceState == null) {
            // On recreation the framework fragment manager restores the fragment itself, so adding
            // it only on a fresh start avoids a second copy.
            getFragmentManager().beginTransaction().replace(R.id.settings_fragment, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
