// Stand-in for Material's date picker toggle (the app has no date picker): P() switches its input
// mode.
package com.google.android.material.datepicker;

public final class k_2 {
    public boolean textInputMode;

    public final void P() {
        textInputMode = !textInputMode;
    }
}
