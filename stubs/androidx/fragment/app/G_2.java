// Stand-in for AndroidX's FragmentManager: wraps the platform's.
package androidx.fragment.app;

import android.app.FragmentManager;

public final class G_2 {
    public final FragmentManager a;

    public G_2(FragmentManager manager) {
        a = manager;
    }
}
