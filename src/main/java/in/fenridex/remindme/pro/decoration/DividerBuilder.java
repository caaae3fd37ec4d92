/*
 * Collects a divider's height, side padding and colour from resources through chained setters,
 * then hands the three resolved values to DividerDecoration in build. A setter that is never
 * called leaves its value at 0.
 */
package in.fenridex.remindme.pro.decoration;

import android.content.Context;

/**
 * Builds a DividerDecoration from dimension and colour resources.
 */
public class DividerBuilder {

    private final Context context;
    private int height;
    private int padding;
    private int color;

    public DividerBuilder(Context context) {
        this.context = context;
    }

    public DividerBuilder setHeight(int dimenResId) {
        // getDimensionPixelSize turns the dimension into whole pixels, so build receives pixel
        // sizes, not resource ids.
        height = context.getResources().getDimensionPixelSize(dimenResId);
        return this;
    }

    public DividerBuilder setPadding(int dimenResId) {
        padding = context.getResources().getDimensionPixelSize(dimenResId);
        return this;
    }

    public DividerBuilder setColorResource(int colorResId) {
        color = context.getColor(colorResId);
        return this;
    }

    public DividerDecoration build() {
        return new DividerDecoration(height, padding, color);
    }
}
