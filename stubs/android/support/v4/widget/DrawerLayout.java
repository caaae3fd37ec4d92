/*
 * Stand-in for the support library's DrawerLayout, which no registry serves in this package. The
 * child with a layout_gravity is the drawer: hidden until opened, then shown over the content.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Told when a drawer opens ("a"), closes ("b") or moves. */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);

        void a(View drawerView, float slideOffset);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** The child that has a layout_gravity, or null. */
    public View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    /** Opens that drawer. */
    public void i(View drawerView) {
        drawerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.a(drawerView, 1f);
            listener.a(drawerView);
        }
    }

    /** Closes that drawer. */
    public void h(View drawerView) {
        drawerView.setVisibility(GONE);
        if (listener != null) {
            listener.a(drawerView, 0f);
            listener.b(drawerView);
        }
    }
}
