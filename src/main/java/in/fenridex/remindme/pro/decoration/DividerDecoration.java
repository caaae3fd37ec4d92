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
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.bottom = height;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        for (int position = 0; position < parent.rowCount(); position++) {
            View row = parent.row(position);
            canvas.drawRect(padding, row.getBottom(), parent.getWidth() - padding, row.getBottom() + height, paint);
        }
    }
}
