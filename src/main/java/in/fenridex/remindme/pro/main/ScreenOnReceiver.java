/*
 * A broadcast receiver that asks the TurnScreenOn instance passed to its constructor to launch the
 * reminder display.
 */
package in.fenridex.remindme.pro.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenOnReceiver extends BroadcastReceiver {

    final TurnScreenOn screenOn;

    ScreenOnReceiver(TurnScreenOn screenOn) {
        this.screenOn = screenOn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not checked, so every broadcast this receiver gets starts the launch.
        screenOn.launchDisplayReminder();
    }
}
