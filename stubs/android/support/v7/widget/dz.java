/*
 * Stand-in for the support library's RecyclerView adapter (shortened name "dz"), which no registry
 * serves under this name.
 */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class dz {

    RecyclerView recyclerView;

    /** How many rows there are. */
    public abstract int a();

    /** The view type of that row. */
    public int a(int position) {
        return 0;
    }

    /** Makes a holder for a row of that view type. */
    public abstract fa a(ViewGroup parent, int viewType);

    /** Shows that row in the holder. */
    public abstract void a(fa holder, int position);

    /** All rows changed. */
    public final void c() {
        if (recyclerView != null) {
            recyclerView.showRows();
        }
    }

    /** A row was inserted at that position. */
    public final void c(int position) {
        c();
    }
}
