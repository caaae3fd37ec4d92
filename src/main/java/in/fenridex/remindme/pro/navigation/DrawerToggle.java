/*
 * Links the drawer's open and close state to the toolbar's navigation button through
 * ActionBarDrawerToggle and keeps the owning NavigationDrawer. The three drawer callbacks pass
 * straight through to the base class.
 */
package in.fenridex.remindme.pro.navigation;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawer drawer;

    /**
     * The base class uses openResId and closeResId as string resources for the accessibility
     * descriptions of opening and closing.
     */
    DrawerToggle(NavigationDrawer drawer, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openResId, int closeResId) {
        super(activity, drawerLayout, toolbar, openResId, closeResId);
        this.drawer = drawer;
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
    }

    @Override
    public void onDrawerSlide(View view, float f) {
        super.onDrawerSlide(view, f);
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
    }
}
