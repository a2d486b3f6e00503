/*
 * Wraps a context in a themed context when the attributes or default style name a theme overlay,
 * then applies a theme attribute from the view's own attributes on top. The input context comes
 * back unchanged when no overlay is set or when it already wraps that same overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemedContext;
import jp.co.gartalio.teltarel.R;

public abstract class ThemeWrapperUtils {
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] wrapperAttrs = new int[]{R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray obtain = context.obtainStyledAttributes(attrs, wrapperAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtain.getResourceId(0, 0);
        obtain.recycle();
        // Prevents nesting a second wrapper with the same overlay around an already wrapped
        // context.
        boolean alreadyWrapped = context instanceof ThemedContext && ((ThemedContext) context).themeResource == resourceId;
        if (resourceId != 0 && !alreadyWrapped) {
            ThemedContext wrapped = new ThemedContext(context, resourceId);
            // Read only from the given attributes, without the default style, so just a theme set
            // on the view itself is applied.
            obtain = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeResId = obtain.getResourceId(0, 0);
            int styleResId = obtain.getResourceId(1, 0);
            obtain.recycle();
            // The platform theme attribute wins; the app theme attribute is used only when the
            // platform one is absent.
            if (themeResId == 0) {
                themeResId = styleResId;
            }
            if (themeResId != 0) {
                wrapped.getTheme().applyStyle(themeResId, true);
            }
            return wrapped;
        }
        return context;
    }
}
