/*
 * Inflates R.layout.empty_reminders_fragment and wires its addNew text so that a tap opens
 * AddReminderActivity through AddReminderClickListener.
 */
package in.fenridex.remindme.pro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenridex.remindme.pro.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class EmptyRemindersFragment extends Fragment {

	// Creates the view of this fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.empty_reminders_fragment, container, false);
		// addNew must exist in this layout as a TextView, or the cast or the listener call fails.
		final TextView addNew = (TextView) rootView.findViewById(R.id.addNew);
		// The listener keeps the fragment and reads its context only when the tap happens.
		addNew.setOnClickListener(new AddReminderClickListener(this));
		return rootView;
	}
}
