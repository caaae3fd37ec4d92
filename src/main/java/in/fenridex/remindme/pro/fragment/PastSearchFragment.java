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
 * Search results over Past_Reminders, newest first (DESC). Unlike PastRemindersFragment, nothing
 * loads when the view is made; the first query runs in search(), and later pages load as the user
 * scrolls down. It takes UpcomingSearchFragment's place in SearchReminderActivity when that screen
 * gets the extra "past", and overrides all that it does.
 */
public class PastSearchFragment extends UpcomingSearchFragment implements RefreshListener {

	private ReminderDatabase reminderManager;
	private String searchQuery;
	// A RecyclerView for the contents list
    RecyclerView recyclerView;
    /**
     * Package-private so PastSearchScrollListener can write them. The three counts hold the layout
     * manager's last readings.
     */
    boolean loadEnabled;
    int firstVisibleItem, visibleCount, totalCount;
    
	public PastSearchFragment() {
	}
	
	/**
	 * Must be called when the Fragment must refresh its contents
	 */
	public void reloadReminders() {
		// Pages through the query last given to search(). Before any search, searchQuery is still
		// null.
		reminderManager.loadNextSearchPage(searchQuery, "DESC", "Past_Reminders");
	}

	@Override
	public void onRemindersChanged() {
        reloadReminders();
	}

	// Creates the view of this fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Reset each time the view is made, because the scroll listener asks for more pages only
		// while this is true.
		loadEnabled = true;
		
		View rootView = inflater.inflate(R.layout.reminder_search_results_fragment, container, false);
		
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
        final ReminderAdapter adapter = new ReminderAdapter(getActivity(), this, 0);
        final StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        
        // Created with the view and bound to this view's adapter. reloadReminders() and search()
        // use it, so both need the view to have been made first.
        reminderManager = new ReminderDatabase(getActivity(), adapter);
        
        // set the adapter object to the Recyclerview
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration, 1);
        
        // Scroll listener for the view
        PastSearchScrollListener listener = new PastSearchScrollListener(this, linearLayoutManager);
        recyclerView.addOnScrollListener(listener);
        
        // Set the actionLister object after everything has been initialized
        adapter.setActionListener(reminderManager);
        
		return rootView;
	}
	
	/**
	 * The query is stored before searching, so later pages from reloadReminders() use the same
	 * text. recyclerView and reminderManager are set only when the view is made, so this must not
	 * run earlier.
	 */
	public void search(String searchQuery) {
		recyclerView.scrollToPosition(0);
		this.searchQuery = searchQuery;
		reminderManager.searchReminders(searchQuery, "DESC", "Past_Reminders");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
