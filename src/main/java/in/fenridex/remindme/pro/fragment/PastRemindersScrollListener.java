/*
 * Loads more Past_Reminders, newest first, as a PastRemindersFragment list scrolls. It writes the
 * fragment's position counters and reads its loadEnabled and reminderManager, so onCreateView must
 * set both before adding this listener.
 */
package in.fenridex.remindme.pro.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class PastRemindersScrollListener extends RecyclerView.OnScrollListener {

	final PastRemindersFragment fragment;
	final LinearLayoutManager layoutManager;
	
	PastRemindersScrollListener(PastRemindersFragment fragment, LinearLayoutManager layoutManager) {
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}

	@Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
	    fragment.totalCount = layoutManager.getItemCount();
	    fragment.visibleCount = layoutManager.getChildCount();
    	if (fragment.loadEnabled) {
            // Loads when the window reaches the second-to-last item: first 5, visible 10, total 16
            // gives 15 >= 15. With no dy check, this also runs on layout calls where dy is 0.
            if ((fragment.firstVisibleItem + fragment.visibleCount)>= (fragment.totalCount - 1)) {
            	fragment.reminderManager.loadReminders("DESC", "Past_Reminders");
            }
    	} else {
    		if (fragment.visibleCount >= fragment.firstVisibleItem + fragment.totalCount) {
    			fragment.loadEnabled = true;
    		}
    	}
    }
	
}
