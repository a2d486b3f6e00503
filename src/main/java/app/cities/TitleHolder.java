/*
 * Plain holder for a single TextView reference.
 */
package app.cities;

import android.widget.TextView;

public final class TitleHolder {
    public TextView label;
}
