// Stand-in for Material's password-toggle end icon: f is the field, q() refreshes the icon.
package h2;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public final class u_2 {
    public EditText f;
    public boolean passwordShown;

    public final void q() {
        passwordShown = f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
