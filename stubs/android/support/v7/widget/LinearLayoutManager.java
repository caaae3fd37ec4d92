/*
 * Stand-in for the support library's LinearLayoutManager, which no registry serves in this
 * package: it reads the positions of the rows that its RecyclerView shows.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager {

    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    /** The first row that shows, or -1. */
    public int t() {
        for (int position = 0; position < recyclerView.rowCount(); position++) {
            if (recyclerView.row(position).getBottom() > recyclerView.getScrollY()) {
                return position;
            }
        }
        return -1;
    }

    /** How many rows show, at least in part. */
    public int l() {
        int top = recyclerView.getScrollY();
        int bottom = top + recyclerView.getHeight();
        int count = 0;
        for (int position = 0; position < recyclerView.rowCount(); position++) {
            View row = recyclerView.row(position);
            if (row.getBottom() > top && row.getTop() < bottom) {
                count++;
            }
        }
        return count;
    }

    /** How many rows the adapter has. */
    public int D() {
        return recyclerView.adapter == null ? 0 : recyclerView.adapter.a();
    }
}
