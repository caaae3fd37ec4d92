/*
 * Stand-in for the support library's compat activity (shortened name "ag"), which no registry
 * serves under this name. It hands on to the framework's Activity, action bar and fragments.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.b.FragmentManager;
import android.support.v7.widget.Toolbar;

public class ag extends Activity {

    /** Uses the toolbar as this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** This screen's action bar. */
    public ActionBar g() {
        return new ActionBar(getActionBar());
    }

    /** This screen's fragment manager. */
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }
}
