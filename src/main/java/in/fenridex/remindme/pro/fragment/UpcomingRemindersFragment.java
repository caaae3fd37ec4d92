package in.fenridex.remindme.pro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.reminderlist.ReminderAdapter;
import in.fenridex.remindme.pro.decoration.DividerBuilder;
import in.fenridex.remindme.pro.decoration.DividerDecoration;
import in.fenridex.remindme.pro.decoration.StickyHeaderDecoration;
import in.fenridex.remindme.pro.main.RefreshListener;
import in.fenridex.remindme.pro.main.ReminderDatabase;

/**
 * Lists Reminders earliest first. Loading starts when the view is made, and the scroll listener
 * and onRemindersChanged() repeat the same call.
 */
public class UpcomingRemindersFragment extends Fragment implements RefreshListener {

	/**
	 * Package-private so UpcomingRemindersScrollListener can call loadReminders() on it.
	 */
	ReminderDatabase reminderManager;
	// A RecyclerView for the contents list
    private RecyclerView recyclerView;
    boolean loadEnabled;
    int firstVisibleItem, visibleCount, totalCount;

	public UpcomingRemindersFragment() {
	}


	// Creates the view of this fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Reset with every new view, because the scroll listener loads more only while this is
		// true.
		loadEnabled = true;
		
		View rootView = inflater.inflate(R.layout.reminders_fragment, container, false);
		
		// A RecyclerView for the contents list
        recyclerView = (RecyclerView) rootView.findViewById(R.id.dream_list);
        
        // A DividerDecoration is a simple way to put a Divider between each of the Items in the list
        final DividerDecoration divider = new DividerBuilder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.default_header_color)
                .build();
        
        // The RecyclerView's size does not depend on its contents
        recyclerView.setHasFixedSize(true);
        
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(divider);
        
        // The adapter is created before the ReminderDatabase, which fills it
        final ReminderAdapter reminderAdapter = new ReminderAdapter(getActivity(), this, 1);
        final StickyHeaderDecoration decoration = new StickyHeaderDecoration(reminderAdapter);
        
        reminderManager = new ReminderDatabase(getActivity(), reminderAdapter);
        // The rows go to reminderAdapter, which was passed to ReminderDatabase above. The adapter
        // is attached to the list right after.
        reminderManager.loadReminders("ASC", "Reminders");
        
        // set the adapter object to the Recyclerview
        recyclerView.setAdapter(reminderAdapter);
        recyclerView.addItemDecoration(decoration, 1);
        
        // Scroll listener for the view
        UpcomingRemindersScrollListener listener = new UpcomingRemindersScrollListener(this, linearLayoutManager);
        recyclerView.addOnScrollListener(listener);
        
        // Set the actionLister object after everything has been initialized
        reminderAdapter.setActionListener(reminderManager);
        
		return rootView;
	}

	@Override
	public void onRemindersChanged() {
		// Must use the same order and table as the first load and the scroll listener, so all of
		// them fill one consistently sorted list.
		reminderManager.loadReminders("ASC", "Reminders");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
