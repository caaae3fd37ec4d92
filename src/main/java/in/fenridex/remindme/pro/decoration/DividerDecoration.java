/*
 * Reserves a gap of the divider's height below each row and paints a rectangle of the chosen
 * colour into that gap on every draw pass.
 */
package in.fenridex.remindme.pro.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of one height and colour under every row, inset by the padding on both sides. Made by
 * DividerBuilder.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int padding;
    private final Paint paint = new Paint();

    DividerDecoration(int height, int padding, int color) {
        this.height = height;
        this.padding = padding;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so every row, the last one included, gets the gap that onDraw
        // fills.
        outRect.bottom = height;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            // Runs from x = padding to the width minus padding, e.g. 1080 px wide with padding 16
            // gives 16 to 1064, and from the row's bottom edge down by height.
            canvas.drawRect(padding, row.getBottom(), parent.getWidth() - padding, row.getBottom() + height, paint);
        }
    }
}
