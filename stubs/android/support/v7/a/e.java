/*
 * Stand-in for the support library's drawer toggle (shortened name "e"), which no registry serves
 * under this name. It puts a menu button on the toolbar that opens and closes the drawer.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class e implements DrawerLayout.DrawerListener, View.OnClickListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openResId;
    private final int closeResId;
    private View openDrawer;

    public e(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openResId, int closeResId) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openResId = openResId;
        this.closeResId = closeResId;
    }

    /** The drawer opened. */
    @Override
    public void a(View drawerView) {
        openDrawer = drawerView;
        toolbar.setNavigationContentDescription(closeResId);
    }

    /** The drawer closed. */
    @Override
    public void b(View drawerView) {
        openDrawer = null;
        toolbar.setNavigationContentDescription(openResId);
    }

    /** The drawer moved; this toggle draws no animation. */
    @Override
    public void a(View drawerView, float slideOffset) {
    }

    /** Puts the toggle's button on the toolbar. */
    public void a() {
        toolbar.setNavigationIcon(activity.getDrawable(android.R.drawable.ic_menu_sort_by_size));
        toolbar.setNavigationContentDescription(openDrawer == null ? openResId : closeResId);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (openDrawer == null) {
            drawerLayout.i(drawerLayout.drawer());
        } else {
            drawerLayout.h(openDrawer);
        }
    }
}
