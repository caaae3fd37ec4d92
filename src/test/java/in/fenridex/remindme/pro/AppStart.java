/*
 * Seeds the database through the same ReminderDatabase the app uses, then starts MainActivity
 * through Robolectric's full lifecycle and lets queued main-thread work run. The decor view is
 * then walked for visible texts and drawn into a bitmap of its own size. NATIVE graphics mode lets
 * that drawing produce real pixels.
 */
package in.fenridex.remindme.pro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenridex.remindme.pro.main.MainActivity;
import in.fenridex.remindme.pro.main.ReminderDatabase;

import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, prints the texts that its screen shows and saves the screen
 * as target/start.png. -Dreminders=N first stores N reminders, one a day from tomorrow at 09:30.
 * Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ReminderDatabase reminderDb = new ReminderDatabase(RuntimeEnvironment.getApplication(), null);
        Calendar time = Calendar.getInstance();
        // Seconds and milliseconds stay those of the current time.
        time.set(Calendar.HOUR_OF_DAY, 9);
        time.set(Calendar.MINUTE, 30);
        for (int i = 0; i < Integer.getInteger("reminders", 0); i++) {
            // Adding a day before each insert makes the first reminder fall tomorrow. With
            // -Dreminders=3, the reminders fall on the next three days at 09:30 and are named
            // Reminder 1 to Reminder 3.
            time.add(Calendar.DATE, 1);
            reminderDb.insertReminder(time.getTimeInMillis(), "Reminder " + (i + 1), -1, 0, 0, "Reminders");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup left queued on the main looper before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even when compress throws. The target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/start.png");
    }

    private static void printTexts(View view) {
        // Returns for GONE and INVISIBLE alike, skipping the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
