/*
 * Loads more Reminders in ascending order as an UpcomingRemindersFragment list scrolls. It stores
 * the position counters on the fragment and reads its loadEnabled flag and reminderManager, which
 * onCreateView sets before adding this listener.
 */
package in.fenridex.remindme.pro.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class UpcomingRemindersScrollListener extends RecyclerView.OnScrollListener {

	final UpcomingRemindersFragment fragment;
	final LinearLayoutManager layoutManager;
	
	UpcomingRemindersScrollListener(UpcomingRemindersFragment fragment, LinearLayoutManager layoutManager) {
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}

	@Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        	fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
	    	fragment.totalCount = layoutManager.getItemCount();
	    	fragment.visibleCount = layoutManager.getChildCount();
        	if (fragment.loadEnabled) {
                // Loads near the end: first 0, visible 3, total 3 gives 3 >= 2. With no dy check,
                // a layout call with dy 0 on a short list also loads.
                if ((fragment.firstVisibleItem + fragment.visibleCount)>= (fragment.totalCount - 1)) {
                	fragment.reminderManager.loadReminders("ASC", "Reminders");
                }
        	} else {
        		// This re-enables loading once the visible count reaches first plus total, for
        		// example first 0, total 4, visible 4.
        		if (fragment.visibleCount >= fragment.firstVisibleItem + fragment.totalCount) {
        			fragment.loadEnabled = true;
        		}
        	}
    }
	
}
