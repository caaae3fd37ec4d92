/*
 * Stand-in for the support library's fragment manager, as the compat activity "ag" hands it out:
 * it hands on to the framework's FragmentManager.
 */
package android.support.v4.b;

public class FragmentManager {

    private final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Begins a transaction. */
    public aq a() {
        return new aq(fragmentManager.beginTransaction());
    }
}
