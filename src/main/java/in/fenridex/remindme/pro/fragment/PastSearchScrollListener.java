/*
 * Loads the next page of past search results as a PastSearchFragment list scrolls down. It writes
 * the fragment's counters and calls its reloadReminders, which pages with the query that search()
 * stored.
 */
package in.fenridex.remindme.pro.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class PastSearchScrollListener extends RecyclerView.OnScrollListener {
	
	final PastSearchFragment fragment;
	final LinearLayoutManager layoutManager;
	
	PastSearchScrollListener(final PastSearchFragment fragment,
			LinearLayoutManager layoutManager) {
		this.fragment = fragment;
		this.layoutManager = layoutManager;
	}

	@Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count, so scrolling up and layout passes with dy 0 never load a
        // page.
        if (dy > 0) {
        	fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        	fragment.totalCount = layoutManager.getItemCount();
        	fragment.visibleCount = layoutManager.getChildCount();
        	if (fragment.loadEnabled) {
                // Loads near the end: first 8, visible 6, total 15 gives 14 >= 14.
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
