// Stand-in for AndroidX's fragment transaction: op 1 adds, op 2 replaces; f is the transition.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class a_2 {
    public int f;
    public final FragmentTransaction transaction;

    public a_2(G_2 manager) {
        transaction = manager.a.beginTransaction();
    }

    public final void e(int containerViewId, android.app.Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** Commits, allowing state loss when asked. */
    public final int d(boolean allowStateLoss) {
        transaction.setTransition(f);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
