/*
 * Exercises the colour dialog opened from the Clock tab. Typing in its hex field or dragging in
 * its picker is expected to update the picker, the hands' tint and the active theme at once. OK
 * keeps the colour and Cancel restores the one it had on opening. A second colour request while
 * the dialog is open is expected to be ignored. Dialogs are read back through
 * ShadowDialog.getLatestDialog after idle.
 */
package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import jp.co.gartalio.planetcolorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.watchface.WatchFaceTheme;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest extends AppTestSupport {
    MainActivity activity;

    AlertDialog openHandsPicker() {
        agreePrivacyPolicy();
        activity = start();
        tapTab("Clock");
        activity.findViewById(R.id.fifth).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void type(AlertDialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.hex_color_field)).setText(text);
    }

    PorterDuffColorFilter handsTint() {
        // Reads hour_hand1's colour filter, which the tests expect to be a SRC_ATOP
        // PorterDuffColorFilter.
        return (PorterDuffColorFilter) ((ImageView) activity.findViewById(R.id.hour_hand1)).getColorFilter();
    }

    @Test
    public void typedColourShowsAtOnceAndOkKeepsItForTheHands() {
        AlertDialog dialog = openHandsPicker();
        assertEquals("ffffff", ((EditText) dialog.findViewById(R.id.hex_color_field)).getText().toString());
        // setText alone is expected to push the colour to the picker, the tint and the theme, with
        // no OK needed.
        type(dialog, "00ff00");
        assertEquals(Color.GREEN, ((ColorPickerView) dialog.findViewById(R.id.color_picker_view)).getCurrentColor());
        // PorterDuffColorFilter equality compares both colour and mode.
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), handsTint());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("00ff00", WatchFaceTheme.activeTheme.handsColor);
        // After OK, the fragment is expected to drop its dialog reference, which lets the next row
        // open a new dialog.
        assertNull(clockPage().getColorDialog());
        activity.findViewById(R.id.colorScale5).performClick();
        idle();
        // The scale dialog is expected to open on its own colour, ffffff, not on the hands'
        // 00ff00.
        assertEquals("ffffff", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.hex_color_field)).getText().toString());
    }

    @Test
    public void cancelRestoresTheOpeningColourAndOtherTextIsIgnored() {
        AlertDialog dialog = openHandsPicker();
        // Five digits and non-hex text are both expected to leave the theme unchanged; only a full
        // six-digit value applies.
        type(dialog, "12345");
        type(dialog, "zzzzzz");
        assertEquals("ffffff", WatchFaceTheme.activeTheme.handsColor);
        type(dialog, "0000ff");
        assertEquals("0000ff", WatchFaceTheme.activeTheme.handsColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel restores the colour held when the dialog opened, not the last valid value typed
        // (0000ff).
        assertEquals("ffffff", WatchFaceTheme.activeTheme.handsColor);
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), handsTint());
    }

    @Test
    public void draggingInThePickerFillsTheFieldAndASecondRequestIsIgnored() {
        AlertDialog dialog = openHandsPicker();
        ColorPickerView picker = dialog.findViewById(R.id.color_picker_view);
        // A manual layout fixes the picker at 600 by 240, so the touch point maps to a known spot.
        picker.layout(0, 0, 600, 240);
        // A down event at x 0, y 240 hits the bottom-left corner; the test expects black, 000000,
        // in both the field and the theme.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 240f, 0));
        assertEquals("000000", ((EditText) dialog.findViewById(R.id.hex_color_field)).getText().toString());
        assertEquals("000000", WatchFaceTheme.activeTheme.handsColor);

        // While the dialog is open, the fragment is expected to still hold it.
        assertNotNull(clockPage().getColorDialog());
        activity.findViewById(R.id.backColor6).performClick();
        idle();
        // The background row's request is expected to leave the same dialog on top rather than
        // open a second.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
