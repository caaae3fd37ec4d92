package in.fenridex.remindme.pro.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.fa;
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
    private final HashMap<Long, fa> holders = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean opensGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    /**
     * The header view of that row's group, bound and laid out to the list's width.
     */
    private View header(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        fa holder = holders.get(headerId);
        if (holder == null) {
            holder = adapter.createHeaderHolder(parent);
            holders.put(headerId, holder);
        }
        adapter.bindHeaderHolder(holder, position);
        View header = holder.a;
        int width = parent.getWidth();
        header.measure(
                width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (opensGroup(position)) {
            outRect.top = header(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        int top = parent.getScrollY();
        boolean pinned = false;
        for (int position = 0; position < parent.rowCount(); position++) {
            View row = parent.row(position);
            if (row.getBottom() <= top || (pinned && !opensGroup(position))) {
                continue;
            }
            int limit = Integer.MAX_VALUE;
            if (!pinned) {
                // The topmost row's header sits no lower than just above the next group's header.
                int next = position + 1;
                while (next < parent.rowCount() && !opensGroup(next)) {
                    next++;
                }
                if (next < parent.rowCount()) {
                    limit = parent.row(next).getTop() - header(parent, next).getHeight();
                }
            }
            View header = header(parent, position);
            int y = row.getTop() - header.getHeight();
            if (!pinned) {
                // Pinned at the top, or pushed up by the next group's header.
                y = Math.min(Math.max(top, y), limit - header.getHeight());
                pinned = true;
            }
            canvas.save();
            canvas.translate(0, y);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
