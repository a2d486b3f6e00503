// Stand-in for Material's clear-text end icon: i is the field, q() refreshes the icon.
package h2;

import android.widget.EditText;

public final class d_2 {
    public EditText i;
    public boolean iconVisible;

    public final void q() {
        iconVisible = i != null && i.getText().length() > 0;
    }
}
