/*
 * Static helpers that let the tests work the app's screens as a user and Android would. Every
 * helper that clicks, starts or sends something ends by running the main looper, so the work it
 * posted has finished before the caller asserts. nextStarted takes intents from the application's
 * queue of started activities. Tests must therefore consume each started activity once, in the
 * order the app started them.
 */
package in.fenridex.remindme.pro.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import in.fenridex.remindme.pro.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Drives the app's screens the way a user and Android would.
 */
final class Screens {

    private Screens() {
    }

    static void idle() {
        // Runs the tasks waiting on the main looper, such as posted clicks, broadcasts and adapter
        // updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the screen frame by frame for a second, as Android would, so that animations such as the drawer's slide end. */
    static void settle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // Draws into a bitmap the size of the decor view. 60 frames of 16 ms each advance the
        // clock by 960 ms, which is enough for the drawer's animation.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible before the
        // looper is idled.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity goes to the background and comes back, as when a screen on top of it closes. */
    static void comeBack(Activity activity) {
        // Pause then resume, with no stop in between, matches a dialog-like screen on top closing.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    static MainActivity startMain() {
        return start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** The next activity that the app started, checked to be of that type. */
    static Intent nextStarted(Class<?> type) {
        // getNextStartedActivity removes the intent from the queue. The class-name check requires
        // the app to have started an explicit intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the next activity that the app started. */
    static <T extends Activity> T follow(Class<T> type) {
        return start(type, nextStarted(type));
    }

    /** That day from today, at that time. */
    static long at(int days, int hour, int minute) {
        // Days are added before the time is set, so at(1, 9, 30) is tomorrow at 09:30:00.000 in
        // the default time zone, and a negative day count goes back. Seconds and milliseconds are
        // zeroed so the value can equal an alarm's trigger time exactly.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Fills the add or edit screen. repeat is the spinner position. */
    static void fill(AddReminderActivity screen, String description, long time, int repeat) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        ((EditText) screen.findViewById(R.id.description_input)).setText(description);
        ((DatePicker) screen.findViewById(R.id.date_picker)).updateDate(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        ((TimePicker) screen.findViewById(R.id.time_picker)).setHour(calendar.get(Calendar.HOUR_OF_DAY));
        ((TimePicker) screen.findViewById(R.id.time_picker)).setMinute(calendar.get(Calendar.MINUTE));
        ((Spinner) screen.findViewById(R.id.repeat_spinner)).setSelection(repeat);
    }

    /** Adds a reminder through the main screen's add action and the add screen's Save. */
    static void addReminder(MainActivity main, String description, long time, int repeat) {
        shadowOf(main).clickMenuItem(R.id.action_add_reminder);
        AddReminderActivity screen = follow(AddReminderActivity.class);
        fill(screen, description, time, repeat);
        screen.findViewById(R.id.save_button).performClick();
        idle();
    }

    static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** Fires the next alarm as AlarmManager would: it leaves the schedule and its intent is sent. */
    static void fireNextAlarm() throws Exception {
        // getNextScheduledAlarm removes the alarm from the shadow's schedule, and send() fires its
        // PendingIntent.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        idle();
    }

    /** The dialog shown last. */
    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks that button of the dialog shown last. */
    static void clickDialog(int button) {
        latestDialog().getButton(button).performClick();
        idle();
    }

    /** Clicks that item of the list dialog shown last. */
    static void clickDialogItem(int index) {
        // Clicks with no view, using the index as both position and id.
        latestDialog().getListView().performItemClick(null, index, index);
        idle();
    }

    /** The view of the row at that position of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // The row is scrolled into view first because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rowCount(RecyclerView list) {
        // Counts the adapter's loaded items, not the rows on screen, so rows scrolled out of view
        // count too.
        return list.getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts that drawing the view draws, in the order drawn. */
    static List<String> drawnTexts(View view) {
        final List<String> texts = new ArrayList<>();
        // A Canvas subclass records the text of each drawText(CharSequence, start, end, …) call.
        // Only text drawn through this overload is recorded.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                texts.add(text.subSequence(start, end).toString());
            }
        });
        return texts;
    }
}
