/*
 * Runnable that launches SettingsActivity through the main activity, using the application context
 * only to name the target, and then clears that activity's options menu.
 */
package in.fenridex.remindme.pro.main;

import android.content.Intent;

class OpenSettingsTask implements Runnable {

    final MainActivity activity;

    OpenSettingsTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(
                this.activity.getApplicationContext(),
                SettingsActivity.class
        );
        this.activity.startActivity(intent);
        this.activity.menu.clear();
    }
}
