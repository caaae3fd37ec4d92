/*
 * Activity that opens DisplayReminder with the id and message from its own launch intent. If the
 * screen is already on, it does this at once and finishes. Otherwise it registers screenOnReceiver
 * for ACTION_SCREEN_ON and sets window flags that turn the screen on and show it over the
 * keyguard. launchDisplayReminder is package-visible and reads launchIntent, which onCreate stores
 * first.
 */
package in.fenridex.remindme.pro.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

public class TurnScreenOn extends Activity {

    /**
     * It is registered only when the screen was off at creation, and receiverRegistered records
     * that for onDestroy.
     */
    private final BroadcastReceiver screenOnReceiver = new ScreenOnReceiver(this);
    private boolean receiverRegistered = false;
    Intent launchIntent;

    final void launchDisplayReminder(){
        Intent displayReminderIntent = new Intent(this, DisplayReminder.class);
        // A missing id is sent as -1; the "secure" extra and the request code are fixed values
        // passed as they stand.
        displayReminderIntent.putExtra("id", launchIntent.getIntExtra("id", -1));
        displayReminderIntent.putExtra("message", launchIntent.getStringExtra("message"));
        displayReminderIntent.putExtra("secure", -122);

        this.startActivityForResult(displayReminderIntent, 169);
        this.finish();
    }

    private void keepScreenOn(){
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.launchIntent = this.getIntent();
        super.onCreate(savedInstanceState);

        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if(powerManager.isScreenOn()){
            launchDisplayReminder();
        } else {
            this.registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
            this.receiverRegistered = true;
            keepScreenOn();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(this.receiverRegistered){
            // The guard is needed because unregistering a receiver that was never registered
            // throws IllegalArgumentException.
            this.unregisterReceiver(screenOnReceiver);
            this.receiverRegistered = false;
        }
    }
}
