/*
 * Inflates R.layout.empty_past_reminders_fragment and returns it as this fragment's view; it keeps
 * no state, sets no listeners and loads no data.
 */
package in.fenridex.remindme.pro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.fenridex.remindme.pro.R;

public class EmptyPastRemindersFragment extends Fragment {

	// Creates the view of this fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.empty_past_reminders_fragment, container, false);
		return view;
	}

}
