/*
 * Fragment that hosts the navigation list and its link to the DrawerLayout. onCreateView builds
 * the fixed item list, the adapter and a vertical layout manager. setUp takes the container id,
 * layout and toolbar from the host, installs the toggle and schedules its state sync. openDrawer,
 * closeDrawer and selectItem work on what those two steps create, so they must come after them.
 */
package in.fenridex.remindme.pro.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.fenridex.remindme.pro.R;

import java.util.ArrayList;

public class NavigationDrawer extends Fragment {

    private RecyclerView recyclerView;
    private NavigationAdapter adapter;
    ActionBarDrawerToggle drawerToggle;

    private DrawerLayout drawerLayout;
    private View drawerView;

    /**
     * The order sets each item's position, which ItemViewHolder passes to MainActivity.showPage: 0
     * is Reminders, 1 is Past Reminders and 2 is Settings.
     */
    public static ArrayList getNavigationItems() {

        ArrayList navigationItems = new ArrayList<NavigationItem>();
        NavigationItem item;

        item = new NavigationItem(R.mipmap.ic_alarm_on_black_36dp, "Reminders");
        navigationItems.add(item);

        item = new NavigationItem(R.mipmap.ic_done_all_black_36dp, "Past Reminders");
        navigationItems.add(item);

        item = new NavigationItem(R.mipmap.ic_build_black_36dp, "Settings");
        navigationItems.add(item);

        return navigationItems;
    }

    /**
     * setUp must run first, because drawerLayout and drawerView stay null until then.
     */
    public void openDrawer(){
        drawerLayout.openDrawer(drawerView);
    }

    public void closeDrawer(){
        drawerLayout.closeDrawer(drawerView);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.navigation_drawer_fragment, viewGroup, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        ArrayList navigationItems = getNavigationItems();

        adapter = new NavigationAdapter(getActivity(), navigationItems);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        return view;
    }

    /**
     * Throws if called before onCreateView() has created the adapter.
     */
    public void selectItem(int index) {
        adapter.setSelectedPosition(index);
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {

        // The drawer view is looked up in the activity's layout, not in this fragment's view,
        // since fragmentId names the view the DrawerLayout opens and closes.
        drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        // Posted instead of called now, so syncState runs later on the UI thread, after the layout
        // has settled whether the drawer is open. drawerToggle is assigned above, before the
        // runnable can run.
        drawerLayout.post(new SyncStateRunnable(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
