/*
 * Text view base that runs the subclass's initLayout during construction, then adjusts line
 * spacing.
 */
package app.cities;

import android.content.Context;
import android.util.AttributeSet;

import widget.BaseTextView;

public abstract class LineSpacedTextView extends BaseTextView {
    
    public abstract void initLayout();

    public LineSpacedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Called from this constructor, so a subclass's own field initializers have not run yet
        // when initLayout executes.
        initLayout();
        // use 1.5 line spacing unless a multiplier was set
        if (getLineSpacingMultiplier() == 1.0f) {
            setLineSpacing(0.0f, 1.5f);
        }
    }
}
