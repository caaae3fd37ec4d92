/*
 * Read-only screen for one reminder. onCreate loads its time and description by the "id" extra,
 * using the upcoming getters when "pending" is 1 and the past getters otherwise. It formats the
 * time as a 12-hour string with weekday and date and fills two text views. The same flag picks the
 * options menu, and the edit action forwards the id and the flag to EditReminderActivity.
 */
package in.fenridex.remindme.pro.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import in.fenridex.remindme.pro.R;

import java.util.Calendar;

public class ViewReminderActivity extends AppCompatActivity {

    /**
     * Both default to -1 when the extra is missing, and a pendingFlag of -1 is treated as past.
     */
    private int reminderId, pendingFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_reminder);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar_add_dream);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reminder");

        Intent receivedIntent = this.getIntent();
        this.reminderId = receivedIntent.getIntExtra("id", -1);
        this.pendingFlag = receivedIntent.getIntExtra("pending", -1);

        ReminderDatabase reminderDatabase = new ReminderDatabase(this, null);
        String message = "";
        long timeLong = 0;

        // If a lookup throws, finish is requested but onCreate continues, formatting whatever time
        // and message were set before the throw (0 and empty at first).
        try {
            if(this.pendingFlag == 1){
                timeLong = reminderDatabase.getReminderTime(this.reminderId);
                message = reminderDatabase.getDescription(this.reminderId);
            } else {
                timeLong = reminderDatabase.getPastReminderTime(this.reminderId);
                message = reminderDatabase.getPastDescription(this.reminderId);
            }
        } catch (Exception ex) {
            this.finish();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeLong);

        int date = calendar.get(Calendar.DATE);
        String monthShortName = this.getResources().getStringArray(R.array.month_short_names)[calendar.get(Calendar.MONTH)];
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so day_names is indexed from Sunday at 0; MONTH
        // already starts at 0 for January.
        String weekday = this.getResources().getStringArray(R.array.day_names)[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        int year = calendar.get(Calendar.YEAR);
        int hour24h = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        String ampm = "";

        // Maps hour 0 to 12 AM, 1–11 to AM unchanged, 12 to 12 PM and 13–23 to 1–11 PM; for
        // example, 15 becomes 3 PM.
        if (hour24h < 1){
            hour24h = 12;
            ampm = " AM";
        }
        else if(hour24h < 12){
            ampm = " AM";
        }
        else if(hour24h == 12){
            hour24h = 12;
            ampm = " PM";
        }
        else{
            hour24h = hour24h % 12;
            ampm=" PM";
        }

        // Both parts are zero-padded to two digits after the 12-hour conversion, so 15:05 shows as
        // "03:05 PM".
        String minutesToShow = Integer.toString(minutes), hoursToShow = Integer.toString(hour24h);
        if(minutes < 10)
            minutesToShow = "0" + minutesToShow;
        if(hour24h < 10)
            hoursToShow = "0" + hoursToShow;

        // Produces text like "<weekday> , 09:30 AM , 7 <month> <year>", with the day of the month
        // unpadded.
        String dateTime = weekday + " , " + hoursToShow + ":" + minutesToShow + ampm + " , " + date + " " + monthShortName + " " + year;

        TextView dateTimeView = (TextView) findViewById(R.id.date_time);
        dateTimeView.setText(dateTime);

        TextView descriptionView = (TextView) findViewById(R.id.reminder_description);
        descriptionView.setText(message);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(this.pendingFlag == 1)
            this.getMenuInflater().inflate(R.menu.menu_view_reminder_pending, menu);
        else
            this.getMenuInflater().inflate(R.menu.menu_view_reminder_past, menu);
        return true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_edit_reminder:
                Intent editIntent = new Intent(this, EditReminderActivity.class);
                editIntent.putExtra("id", this.reminderId);
                editIntent.putExtra("pending", this.pendingFlag);

                this.startActivity(editIntent);
                break;
            // Home finishes and then falls into default, which only breaks.
            case android.R.id.home:
                this.finish();
            default:
                break;

        }

        // Every item, including edit and home, still reaches the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
