// Stand-in for the consent SDK's main-thread handler.
package A1;

import android.os.Handler;
import android.os.Looper;

public final class F {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
