/*
 * Finds group starts by comparing neighbouring header ids, reserves a header's height above each
 * start in getItemOffsets and paints the headers in onDrawOver, after the rows. Header views are
 * never children of the list: header() reuses one holder per id, binds it and lays it out by hand,
 * and both passes call it.
 */
package in.fenridex.remindme.pro.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Leaves room above the first row of each group and draws the group's header there. The header of
 * the topmost row that shows stays pinned at the top of the list until the next header pushes it
 * up.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    /**
     * One holder per header id. It is bound again on every use, because a new listing (a new search)
     * starts its ids from 0 again.
     */
    private final HashMap<Long, RecyclerView.ViewHolder> holders = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean opensGroup(int position) {
        // A row opens a group when it is the first row or its id differs from the row before it.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    /**
     * The header view of that row's group, bound and laid out to the list's width.
     */
    private View header(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = holders.get(headerId);
        if (holder == null) {
            holder = adapter.createHeaderHolder(parent);
            holders.put(headerId, holder);
        }
        adapter.bindHeaderHolder(holder, position);
        View header = holder.itemView;
        int width = parent.getWidth();
        // Before the list's first layout its width is 0, so the width is left unspecified rather
        // than forced to 0. The height is always unspecified, so the header takes the height of
        // its content.
        header.measure(
                width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // Laid out at the origin, so callers move the canvas to where the header belongs.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows being removed report NO_POSITION and get no space.
        if (position != RecyclerView.NO_POSITION && opensGroup(position)) {
            outRect.top = header(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean pinned = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(row);
            // Skips rows with no adapter position and rows scrolled fully above the top. Once the
            // pinned header is drawn, it also skips rows that don't open a group. The first row
            // that shows gets its group's header even when it sits mid-group.
            if (position == RecyclerView.NO_POSITION || row.getBottom() <= 0 || (pinned && !opensGroup(position))) {
                continue;
            }
            int limit = Integer.MAX_VALUE;
            if (!pinned) {
                // The topmost row's header sits no lower than just above the next group's header.
                for (int next = i + 1; next < parent.getChildCount(); next++) {
                    View nextRow = parent.getChildAt(next);
                    int nextPosition = parent.getChildAdapterPosition(nextRow);
                    if (nextPosition != RecyclerView.NO_POSITION && opensGroup(nextPosition)) {
                        limit = nextRow.getTop() - header(parent, nextPosition).getHeight();
                        break;
                    }
                }
            }
            View header = header(parent, position);
            int y = row.getTop() - header.getHeight();
            if (!pinned) {
                // Pinned at the top, or pushed up by the next group's header.
                y = Math.min(Math.max(0, y), limit - header.getHeight());
                pinned = true;
            }
            canvas.save();
            canvas.translate(0, y);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
