// Stand-in for AndroidX's FragmentActivity: hands out its fragment manager.
package activity;

import android.app.Activity;

import androidx.fragment.app.G_2;

public class BaseActivity extends Activity {
    public final G_2 getSupportFragmentManager() {
        return new G_2(getFragmentManager());
    }
}
