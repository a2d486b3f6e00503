// Stand-in for AppCompat's action bar: wraps the platform's.
package compat;

import android.app.ActionBar;

public final class ActionBarController {
    public boolean displayOptionsSet;
    public final ActionBar actionBar;

    public ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void setDisplayHomeAsUp(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
