// Stand-in for AndroidX's fragment transaction: op 1 adds, op 2 replaces; mTransition is the
// transition.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class BackStackRecord {
    public int mTransition;
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    public final void doAddOp(int containerViewId, android.app.Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** Commits, allowing state loss when asked. */
    public final int commitInternal(boolean allowStateLoss) {
        transaction.setTransition(mTransition);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
