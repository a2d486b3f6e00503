// Stand-in for the consent SDK's (UMP) entry point; y provides its form manager.
package A1;

import android.content.Context;

public final class c {
    public static c instance;
    public final T_2 y = new T_2(new n_2());

    public static synchronized c b(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }
}
