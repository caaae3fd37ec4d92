/*
 * Deferred task that updates the drawer toggle's indicator to match the drawer's current state.
 */
package in.fenridex.remindme.pro.navigation;

class SyncStateRunnable implements Runnable {
    final NavigationDrawer drawer;

    SyncStateRunnable(NavigationDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        drawer.drawerToggle.syncState();
    }
}
