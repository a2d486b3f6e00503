/*
 * Unit checks of custom views and helpers on a plain Activity rather than MainActivity: fonts and
 * outlined text, checkbox tint, theme-overlay wrapping, path and shadow pieces, the object pool,
 * the anchored menu popup and an adapter registry. Native graphics mode lets the draw and has
 * helpers read real pixels, so colour checks compare exact ARGB values.
 */
package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.xb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.menu.AnchoredPopupHelper;
import app.menu.CascadingMenuPopup;
import app.menu.MenuBuilder;
import app.menu.OnDismissListener;
import app.menu.StandardMenuPopup;
import app.pathing.ClockCheckListener;
import app.pathing.GradientSegment;
import app.pathing.PathBuilder;
import app.pathing.SegmentDrawable;
import app.theme.ThemeWrapperUtils;
import app.ui.checkbox.MaterialCheckBox;
import jp.co.gartalio.teltarel.ui.TextViewCardo;
import jp.co.gartalio.teltarel.ui.TextViewCardoEdge;
import objectpool.ObjectPool;
import style.GradientStyle;
import wrapper.ThemedContext;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesTest {

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Bitmap draw(View view) {
        // AT_MOST lets the view choose its own size, up to 400 by 200.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max keeps each side at least 1, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean has(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The match is exact ARGB, so a pixel blended at an anti-aliased edge does not
                // count; the check relies on solid interior pixels.
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void textViewsSetTheirFontsAndTheEdgeViewDrawsItsOutline() {
        Activity activity = activity();
        TextViewCardo cardo = new TextViewCardo(activity, null);
        // Any typeface other than Typeface.DEFAULT passes; the font itself is not checked.
        assertNotEquals(Typeface.DEFAULT, cardo.getTypeface());
        assertEquals(1.5f, cardo.getLineSpacingMultiplier(), 0f);

        TextViewCardoEdge edge = new TextViewCardoEdge(activity, null);
        edge.setTextSize(40);
        edge.setTextColor(Color.BLUE);
        edge.setText("Oslo");
        // The text is expected to be padded with one space on each side, so "Oslo" becomes " Oslo
        // ".
        assertEquals(" Oslo ", edge.getText().toString());
        Bitmap drawn = draw(edge);
        // rgb(197, 160, 90) is #C5A05A, the same accent the checkbox test expects, so the outline
        // is in that colour while the fill stays blue.
        assertTrue(has(drawn, Color.rgb(197, 160, 90)));
        assertTrue(has(drawn, Color.BLUE));
        // Read after drawing: the outline pass is expected to leave the text colour at blue.
        assertEquals(Color.BLUE, edge.getCurrentTextColor());
    }

    @Test
    public void checkBoxTintFollowsTheThemeColoursPerState() {
        MaterialCheckBox box = new MaterialCheckBox(activity(), null);
        box.setUseMaterialThemeColors(true);
        int accent = Color.parseColor("#C5A05A");
        // Enabled and checked gives the accent #C5A05A.
        assertEquals(accent, box.getButtonTintList().getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        int unchecked = box.getButtonTintList().getColorForState(new int[] {android.R.attr.state_enabled}, 0);
        // An empty state set matches no enabled entry, so it gets the disabled colour.
        int disabled = box.getButtonTintList().getColorForState(new int[] {}, 0);
        // #212121 over white at 54% and at 38%.
        assertEquals(Color.rgb(135, 135, 135), unchecked);
        // #212121 is 33 per channel, so the unchecked colour is 255 − 0.54 × 222 ≈ 135 and the
        // disabled colour is 255 − 0.38 × 222 ≈ 171.
        assertEquals(Color.rgb(171, 171, 171), disabled);
        box.setUseMaterialThemeColors(false);
        // Turning the theme colours off is expected to remove the tint list altogether.
        assertNull(box.getButtonTintList());
    }

    @Test
    public void themeWrapperWrapsOnlyWhenAnOverlayIsNamed() {
        Context context = activity();
        // With no attribute set there is no overlay, so the same context comes back.
        assertSame(context, ThemeWrapperUtils.wrap(context, null, 0, 0));
        Context wrapped = ThemeWrapperUtils.wrap(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/MessageDialogTheme").build(), 0, 0);
        // The overlay's style is expected as the ThemedContext's themeResource.
        assertEquals(R.style.MessageDialogTheme, ((ThemedContext) wrapped).themeResource);
        // Wrapping a context already themed with that overlay returns it unchanged rather than
        // adding a second wrapper.
        assertSame(wrapped, ThemeWrapperUtils.wrap(wrapped,
                Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/MessageDialogTheme").build(), 0, 0));
    }

    @Test
    public void pathBuilderMakesTheOutlineAndShadowPiecesThatDraw() {
        PathBuilder builder = new PathBuilder();
        // The bounds checked below include (0,0), so the path runs from (0,0) to (100,0) to
        // (100,100).
        builder.lineTo(100f, 0f);
        builder.lineTo(100f, 100f);
        assertEquals(2, builder.segments.size());
        // Two segments are expected to give three shadow pieces: a GradientSegment, a
        // ClockCheckListener, then another GradientSegment.
        assertTrue(builder.shadowSegments.get(0) instanceof GradientSegment);
        assertTrue(builder.shadowSegments.get(1) instanceof ClockCheckListener);
        assertTrue(builder.shadowSegments.get(2) instanceof GradientSegment);

        Path path = new Path();
        builder.buildPath(new Matrix(), path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The bounds cover the start and both line ends, 0 to 100 on each axis.
        assertEquals(new RectF(0f, 0f, 100f, 100f), bounds);

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix offset = new Matrix();
        // Shifting by 50 moves the lines to (50,50)–(150,50) and (150,50)–(150,150); each piece is
        // then drawn with a black style at width 20.
        offset.setTranslate(50f, 50f);
        for (Object piece : builder.shadowSegments) {
            ((SegmentDrawable) piece).draw(offset, new GradientStyle(Color.BLACK), 20, canvas);
        }
        // (100,45) lies 5 px above the first shifted line, inside the 20 px shadow.
        assertTrue(Color.alpha(bitmap.getPixel(100, 45)) > 0);
        // (155,50) lies 5 px right of the second line's top end.
        assertTrue(Color.alpha(bitmap.getPixel(155, 50)) > 0);
        // (100,100) lies 50 px from both lines, so no shadow is expected there.
        assertEquals(0, Color.alpha(bitmap.getPixel(100, 100)));
    }

    @Test
    public void objectPoolHandsOutTheLastReleasedAndKeepsItsLimit() {
        ObjectPool<String> pool = new ObjectPool<>(2);
        pool.release("a");
        pool.release("b");
        pool.release("c");
        // With a limit of 2, "a" and "b" are kept and "c" is expected to be dropped.
        assertEquals(2, pool.getSize());
        // acquire hands out the last item kept, "b".
        assertEquals("b", pool.acquire());
        // releaseUnique returns true for a new item; the same item again must throw
        // IllegalStateException.
        assertTrue(pool.releaseUnique("d"));
        try {
            pool.releaseUnique("d");
            throw new AssertionError("a duplicate was accepted");
        } catch (IllegalStateException expected) {
        }
        // "d" comes out first as the latest release, then "a", then null once the pool is empty.
        assertEquals("d", pool.acquire());
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
    }

    static AnchoredPopupHelper popupHelper(Activity activity) {
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        // A two-item menu anchored to a view set as the activity's content.
        return new AnchoredPopupHelper(0, activity, anchor, new MenuBuilder().add("Copy").add("Paste"), false);
    }

    @Test
    public void popupShowsTheMenuAtTheAnchorAndDismissalClearsItAndTellsTheListener() {
        AnchoredPopupHelper helper = popupHelper(activity());
        int[] dismissed = {0};
        // The listener counts its calls so the test can check that dismissal notifies exactly
        // once.
        helper.dismissListener = new OnDismissListener(helper) {
            @Override
            public void onDismiss() {
                dismissed[0]++;
            }
        };
        assertFalse(helper.isShowing());
        helper.showAt(10, 20, true, true);
        assertTrue(helper.getPopup() instanceof StandardMenuPopup);
        assertTrue(helper.isShowing());
        // The x passed to showAt is expected as the popup's horizontalOffset.
        assertEquals(10, helper.popup.horizontalOffset);
        helper.popup.dismiss();
        assertFalse(helper.isShowing());
        // Dismissal is expected to null the helper's popup field.
        assertNull(helper.popup);
        assertEquals(1, dismissed[0]);
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp")
    public void largeScreensGetTheCascadingPopup() {
        assertTrue(popupHelper(activity()).getPopup() instanceof CascadingMenuPopup);
    }

    @Test
    public void adapterRegistryKeepsTheFirstEntryPerNameAndSurvivesFailingReads() {
        ll registry = new ll();
        registry.b("first", new kr(new kr.Adapter() {
            public xb k() {
                return new xb("1.0");
            }

            public xb l() {
                throw new IllegalStateException("no version");
            }
        }));
        // A second registration under "first" is expected to be ignored, so the first entry's
        // values stay.
        registry.b("first", null);
        registry.b("second", new kr(null) {
            @Override
            public void a() throws dr {
                throw new dr(new RuntimeException());
            }
        });
        assertEquals("1.0", registry.a("first").first.version);
        // The read that throws is expected to leave this value null while the entry stays
        // available.
        assertNull(registry.a("first").second);
        assertTrue(registry.a("first").available);
        // The entry whose override throws is expected to hold null.
        assertNull(registry.a("second").first);
        // A name that was never registered gives null.
        assertNull(registry.a("third"));
    }
}
