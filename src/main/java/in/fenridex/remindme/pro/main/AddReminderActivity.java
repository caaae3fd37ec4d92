/*
 * Reads the form into a trigger time, a repeat type and a description, checks them when save is
 * tapped, and writes a row to Reminders before asking the database to schedule alarms. hasInput,
 * save and askBeforeLeaving are package-level hooks that EditReminderActivity overrides, so the
 * same back, up and save handling serves both screens.
 */
package in.fenridex.remindme.pro.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import in.fenridex.remindme.pro.R;

import java.util.Calendar;

/**
 * Screen for a new reminder: description, date, time and repeat. Leaving it with a description
 * typed in asks first.
 */
public class AddReminderActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ReminderDatabase reminderDb;
    EditText descriptionInput;
    DatePicker datePicker;
    TimePicker timePicker;
    Spinner repeatSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);
        this.context = this;
        // Opened here and used by save; subclasses also read it to load a stored row.
        this.reminderDb = new ReminderDatabase(this, null);
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar_add_dream));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("New reminder");
        this.descriptionInput = (EditText) findViewById(R.id.description_input);
        this.datePicker = (DatePicker) findViewById(R.id.date_picker);
        this.timePicker = (TimePicker) findViewById(R.id.time_picker);
        this.repeatSpinner = (Spinner) findViewById(R.id.repeat_spinner);
        findViewById(R.id.save_button).setOnClickListener(this);
    }

    /**
     * The picked date and time, to the minute.
     */
    long pickedTime() {
        Calendar calendar = Calendar.getInstance();
        // Calendar's months are zero-based, as DatePicker's are, so the month passes through
        // unchanged. For example, picking 9:30 gives that day at 9:30:00.000.
        calendar.set(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth(),
                this.timePicker.getHour(), this.timePicker.getMinute(), 0);
        // Calendar.set with six fields leaves the current milliseconds in place, so without this,
        // two picks of the same minute would differ.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The repeat type, from the order of repeat_names: -1 none, 0 hourly, 1 daily, 2 weekly.
     */
    int pickedRepeat() {
        // Spinner position 0 gives -1, and position 2 gives 1.
        return this.repeatSpinner.getSelectedItemPosition() - 1;
    }

    /**
     * True when leaving would lose input.
     */
    boolean hasInput() {
        // Whitespace alone does not count as input.
        return this.descriptionInput.getText().toString().trim().length() > 0;
    }

    /**
     * Saves when the description is not empty and the time is in the future; else a toast says
     * what is wrong and the screen stays.
     */
    void validateAndSave() {
        // The description is stored as typed; only the check trims it.
        String description = this.descriptionInput.getText().toString();
        long time = pickedTime();
        if (description.trim().length() == 0) {
            Toast.makeText(this.context, "Enter a description", Toast.LENGTH_SHORT).show();
        } else if (time <= Calendar.getInstance().getTimeInMillis()) {
            Toast.makeText(this.context, "Set a future date and time", Toast.LENGTH_SHORT).show();
        } else {
            save(time, description, pickedRepeat());
        }
    }

    void save(long time, String description, int repeat) {
        this.reminderDb.insertReminder(time, description, repeat, 0, 0, "Reminders");
        // Runs after the insert, so the new row gets its alarm.
        this.reminderDb.scheduleFutureAlarms();
        Toast.makeText(this.context, "Reminder saved", Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    void finishActivity() {
        this.finish();
    }

    /**
     * Asks before input is lost: the up arrow offers to save, the back key to discard.
     */
    void askBeforeLeaving(boolean up) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.context, R.style.AlertDialogLight);
        if (up) {
            dialog.setMessage("Save this reminder?")
                    .setPositiveButton("Save", new AddReminderConfirmListener(this))
                    .setNegativeButton("Discard", new AddReminderDismissListener(this));
        } else {
            dialog.setMessage("Discard this reminder?")
                    .setPositiveButton("Discard", new AddReminderNotSavedListener(this))
                    .setNegativeButton("Keep editing", new AddReminderNoOpListener(this));
        }
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        validateAndSave();
    }

    @Override
    public void onBackPressed() {
        if (hasInput()) {
            askBeforeLeaving(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here; other items go to the base class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        if (hasInput()) {
            askBeforeLeaving(true);
        } else {
            this.finish();
        }
        // Returns true for up even while the dialog is still open, so the event counts as handled.
        return true;
    }
}
