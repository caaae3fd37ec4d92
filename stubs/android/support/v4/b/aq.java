/*
 * Stand-in for the support library's fragment transaction (shortened name "aq"), which no registry
 * serves under this name. It hands on to the framework's FragmentTransaction.
 */
package android.support.v4.b;

import android.app.FragmentTransaction;

public class aq {

    private final FragmentTransaction transaction;

    aq(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Puts the fragment into that container, in place of what it held. */
    public aq a(int containerViewId, t fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** Commits the transaction. */
    public int a() {
        return transaction.commit();
    }
}
