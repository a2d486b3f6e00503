// Stand-in for AndroidX's StartActivityForResult contract: the input is the Intent to start, and
// the result is the result code.
package androidx.activity.result.contract;

import android.content.Intent;

public final class ActivityResultContracts {
    public static final class StartActivityForResult {
        public Intent createIntent(Object input) {
            return (Intent) input;
        }

        public Object parseResult(int resultCode, Intent data) {
            // AndroidX gives an ActivityResult with the data; this gives only the code.
            return resultCode;
        }
    }
}
