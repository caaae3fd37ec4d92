/*
 * Loads the next page of search results as an UpcomingSearchFragment list scrolls down. It writes
 * the fragment's counters and calls reloadReminders, which pages with the query from the last
 * search().
 */
package in.fenridex.remindme.pro.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class UpcomingSearchScrollListener extends RecyclerView.OnScrollListener {
	
	final UpcomingSearchFragment fragment;
	final LinearLayoutManager layoutManager;
	
	UpcomingSearchScrollListener(final UpcomingSearchFragment fragment,
			LinearLayoutManager layoutManager) {
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}

	@Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scrolling up and layout passes with dy 0 are ignored, so only a downward scroll can
        // fetch a page.
        if (dy > 0) {
        	fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        	fragment.totalCount = layoutManager.getItemCount();
        	fragment.visibleCount = layoutManager.getChildCount();
        	if (fragment.loadEnabled) {
                // Fetches when the last visible item is at or past the second-to-last: first 12,
                // visible 7, total 20 gives 19 >= 19.
                if ((fragment.firstVisibleItem + fragment.visibleCount)>= (fragment.totalCount - 1)) {
                	fragment.reloadReminders();
                }
        	} else {
        		if (fragment.visibleCount >= fragment.firstVisibleItem + fragment.totalCount) {
        			fragment.loadEnabled = true;
        		}
        	}
        }
    }
	
}
