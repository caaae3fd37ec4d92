/*
 * The contract StickyHeaderDecoration reads: a header id per row, used to find where groups start,
 * and a holder that it creates once per id and binds for any row of that group.
 */
package in.fenridex.remindme.pro.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter whose rows fall into groups, each shown under one header. Rows of a group sit next to
 * each other and share one header id.
 */
public interface StickyHeaderAdapter {

    long getHeaderId(int position);

    RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent);

    /**
     * position is that of a row under the header, not of the header.
     */
    void bindHeaderHolder(RecyclerView.ViewHolder holder, int position);
}
