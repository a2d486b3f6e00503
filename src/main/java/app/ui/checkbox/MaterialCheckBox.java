/*
 * Tints the checkbox button with colors taken from the current theme whenever
 * useMaterialThemeColors is on. The tint list is built on first use and cached in
 * materialTintList, so the theme is read only once per view. setUseMaterialThemeColors applies or
 * clears the tint. onAttachedToWindow applies it again when the flag is set but no button tint is
 * present, for example when the public field was set directly.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import theme.ThemeColors;
import widget.BaseCheckBox;
import jp.co.gartalio.teltarel.R;

public final class MaterialCheckBox extends BaseCheckBox {

    /**
     * These are state specs in the order ColorStateList tests them, and the first match wins; the
     * colors array built below must keep this same order.
     */
    public static final int[][] CHECKED_STATES = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;


    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    private ColorStateList getMaterialThemeColorsTintList() {

        if(this.materialTintList == null) {
            int color = ThemeColors.resolveColor(this, R.attr.colorControlActivated);
            int color2 = ThemeColors.resolveColor(this, R.attr.colorOnSurface);
            int color3 = ThemeColors.resolveColor(this, R.attr.colorSurface);
            // Each entry is ThemeColors.blend of the surface color with a fraction and a second
            // color: 1.0 with the activated color for enabled checked, 0.54 with on-surface for
            // enabled unchecked, and 0.38 with on-surface for both disabled states.
            int[] colors = new int[] {
                ThemeColors.blend(color3, 1.0f, color),
                ThemeColors.blend(color3, 0.54f, color2),
                ThemeColors.blend(color3, 0.38f, color2),
                ThemeColors.blend(color3, 0.38f, color2)
            };
            this.materialTintList = new ColorStateList(MaterialCheckBox.CHECKED_STATES, colors);
        }

        return this.materialTintList;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }


    public void setUseMaterialThemeColors(boolean flag) {
        this.useMaterialThemeColors = flag;
        if(flag) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        }
        else {
            // Turning the flag off removes any button tint, not only the one this class set.
            this.setButtonTintList(null);
        }
    }
}
