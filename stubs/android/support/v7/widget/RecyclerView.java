/*
 * Stand-in for the support library's RecyclerView, which no registry serves in this package. It
 * shows every row of its adapter, in order, in a vertical scrolling list, spaces and draws them
 * through its item decorations, and tells its scroll listeners how far it scrolled.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;

public class RecyclerView extends ScrollView {

    /** Adds space around rows and draws under ("onDraw") or over ("onDrawOver") them. */
    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent) {
        }

        public void onDrawOver(Canvas canvas, RecyclerView parent) {
        }
    }

    private final LinearLayout rows;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<eo> scrollListeners = new ArrayList<>();
    dz adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setAdapter(dz adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        showRows();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    /** Every row is laid out anyway; nothing to do. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
        showRows();
    }

    public void a(ItemDecoration decoration, int index) {
        decorations.add(index, decoration);
        showRows();
    }

    public void a(eo listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls to that row. */
    public void a(int position) {
        scrollTo(0, position < rowCount() ? row(position).getTop() : 0);
    }

    /** How many rows show now. */
    public int rowCount() {
        return rows.getChildCount();
    }

    /** The view of the row at that position; its bounds are in the list's scrolled content. */
    public View row(int position) {
        return rows.getChildAt(position);
    }

    /** Makes, binds and spaces a view for every row of the adapter. */
    void showRows() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.a(); position++) {
            fa holder = adapter.a(rows, adapter.a(position));
            holder.position = position;
            adapter.a(holder, position);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect offset = new Rect();
                decoration.getItemOffsets(offset, position, this);
                offsets.set(offsets.left + offset.left, offsets.top + offset.top,
                        offsets.right + offset.right, offsets.bottom + offset.bottom);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            rows.addView(holder.a, params);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this);
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        for (eo listener : new ArrayList<>(scrollListeners)) {
            listener.a(this, left - oldLeft, top - oldTop);
        }
    }
}
