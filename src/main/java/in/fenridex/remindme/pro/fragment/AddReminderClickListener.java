package in.fenridex.remindme.pro.fragment;

import android.content.Intent;
import android.view.View;

import in.fenridex.remindme.pro.main.AddReminderActivity;

/**
 * Keeps the fragment rather than a context, so the intent is built from fragment.getContext() when the
 * click happens.
 */
class AddReminderClickListener implements View.OnClickListener {
	
	final EmptyRemindersFragment fragment;
	
	AddReminderClickListener(final EmptyRemindersFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent addIntent = new Intent(fragment.getContext(), AddReminderActivity.class);
		fragment.startActivity(addIntent);
	}
}
