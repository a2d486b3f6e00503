// Stand-in for AndroidX's PreferenceManager: the app's default shared preferences.
package v1;

import android.content.Context;
import android.content.SharedPreferences;

public final class e_2 {
    public static SharedPreferences u(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
