/*
 * Stand-in for the support library's RecyclerView view holder (shortened name "fa"), which no
 * registry serves under this name.
 */
package android.support.v7.widget;

import android.view.View;

public abstract class fa {

    /** The row's view. */
    public final View a;

    int position = -1;

    public fa(View itemView) {
        a = itemView;
    }

    /** The row's position in the adapter. */
    public final int e() {
        return position;
    }
}
