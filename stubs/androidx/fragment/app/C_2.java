// Stand-in for AndroidX's StartActivityForResult contract (kind 2): the input is the Intent to
// start, and the result is the result code.
package androidx.fragment.app;

import android.content.Intent;

public final class C_2 {
    public final int kind;

    public C_2(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return resultCode;
    }
}
