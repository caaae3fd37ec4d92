/*
 * Starts the tone and the vibration as soon as the screen is created and posts a delayed timeout
 * task on a handler that stopAlerts clears. player and vibrator are non-null only while their
 * alert runs, so stopAlerts can be called more than once. The handled flag tells onDestroy whether
 * Dismiss or Snooze already stopped the alerts.
 */
package in.fenridex.remindme.pro.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.TextView;

import in.fenridex.remindme.pro.R;

import java.io.IOException;

/**
 * The reminder's screen, opened by TurnScreenOn: its message, with Dismiss and Snooze. The tone and
 * the vibration follow the settings in com.remind.me and stop on a tap, on Dismiss or Snooze, or
 * once the "alarm" duration has passed.
 */
public class DisplayReminder extends Activity {

    SharedPreferences prefs;
    /**
     * Set to 1 by Dismiss and Snooze, which stop the alerts themselves.
     */
    int handled;
    MediaPlayer player;
    private Vibrator vibrator;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only TurnScreenOn opens this screen, and it marks its intent so.
        if (getIntent().getIntExtra("secure", 0) != -122) {
            this.finish();
            return;
        }
        setContentView(R.layout.activity_display_reminder);
        this.prefs = getSharedPreferences("com.remind.me", MODE_PRIVATE);
        // -1 when the extra is missing; it is passed as it is to the Dismiss and Snooze listeners.
        int id = getIntent().getIntExtra("id", -1);
        ReminderDatabase reminderDb = new ReminderDatabase(this, null);
        TextView message = (TextView) findViewById(R.id.reminder_message);
        message.setText(getIntent().getStringExtra("message"));
        message.setOnClickListener(new DisplayReminderActionListener(this));
        findViewById(R.id.dismiss_button).setOnClickListener(new DismissReminderListener(this, reminderDb, id));
        findViewById(R.id.snooze_button).setOnClickListener(new SnoozeReminderListener(this, reminderDb, id));
        startAlerts();
        // The "alarm" setting is in seconds, 20 by default, so the task runs after 20000 ms.
        // Multiplying by 1000L does the arithmetic in long.
        this.handler.postDelayed(new DisplayReminderRefreshTask(this), this.prefs.getInt("alarm", 20) * 1000L);
    }

    /**
     * The tone plays when "play_tone" is on and, while the ringer is not in normal mode, only when
     * "silent" is on too. The phone vibrates when "vibrate" is on.
     */
    private void startAlerts() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (this.prefs.getBoolean("play_tone", true)
                && (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL || this.prefs.getBoolean("silent", true))) {
            // With no stored tone, the system's default alarm sound plays.
            String tone = this.prefs.getString("default_tone", null);
            this.player = new MediaPlayer();
            // Alarm usage plays the tone on the alarm stream, so the alarm volume governs it.
            this.player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            // Loops until stopAlerts runs.
            this.player.setLooping(true);
            try {
                this.player.setDataSource(this, tone == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(tone));
                this.player.prepare();
                this.player.start();
            } catch (IOException e) {
                // A tone that can't be read plays nothing.
                this.player.release();
                this.player = null;
            }
        }
        if (this.prefs.getBoolean("vibrate", true)) {
            this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // No delay, then one second on and one second off, repeated from the start of the
            // pattern until cancel.
            this.vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        }
    }

    void stopAlerts() {
        // Drops the pending timeout task, so it can't run after a manual stop.
        this.handler.removeCallbacksAndMessages(null);
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }
        if (this.vibrator != null) {
            this.vibrator.cancel();
            this.vibrator = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Any other way of leaving the screen still silences the tone and the vibration here.
        if (this.handled == 0) {
            stopAlerts();
        }
        super.onDestroy();
    }
}
