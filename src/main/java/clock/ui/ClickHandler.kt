/*
 * Dispatches clicks for several screens through one listener whose kind, fixed at construction,
 * picks the action and how the stored target is cast. Kind 0 focuses a colour dialog's hex field
 * and opens the keyboard. Kind 1 saves the active watch-face theme as the Clock table's row and
 * asks the widget provider to redraw. The remaining kinds call into their targets, and any
 * unlisted kind toggles password masking. The target must match the type its kind expects, or the
 * cast throws ClassCastException on click.
 */
package clock.ui

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import database.ClockDatabase
import database.ClockDatabaseHelper
import jp.co.gartalio.teltarel.MainWidgetProvider
import jp.co.gartalio.teltarel.R
import model.ClockSettings
import app.watchface.WatchFaceTheme
import java.util.concurrent.locks.ReentrantLock

// One click listener shared by several targets; kind selects the action for the target.
class ClickHandler : View.OnClickListener {

    val kind: Int
    val target: Any

    constructor(aKind: Int, aTarget: Any) {
        kind = aKind
        target = aTarget
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val target = target as ColorPickerDialog
                // The cursor moves to the end of the text and focus is requested only when the
                // field is not focused yet, so an existing cursor position is left alone.
                if (!target.hexField!!.isFocused) {
                    target.hexField?.setSelection(target.hexField!!.text.length)
                    target.hexField?.requestFocus()
                }
                val imm = target.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is requested on every click, even when the field already had focus.
                imm.showSoftInput(target.hexField!!, 0)
            }
            1 -> {
                val target = target as ClockFragment
                val context = target.requireContext()
                // The branch does nothing while pendingRefresh is true; the flag is set here and
                // cleared after the broadcast.
                if (!target.pendingRefresh) {
                    target.pendingRefresh = true
                    val backup = WatchFaceTheme.activeTheme
                    // With no active theme nothing is saved, but the widget update and the toast
                    // still happen.
                    if (backup != null) {
                        val settings = ClockSettings(
                            backup.name, backup.handsColor, backup.dialStyle, backup.numeralsColor, backup.faceIndex, backup.scaleColor,
                            backup.backgroundType, backup.backgroundColor, backup.backgroundFile, backup.accentIndex, backup.motion, backup.animated
                        )
                        WatchFaceTheme.defaultTheme = settings
                        // The helper and lock are created on first use and kept in ClockDatabase,
                        // so later clicks reuse them.
                        if (ClockDatabase.helper == null) {
                            val applicationContext = context.applicationContext
                            ClockDatabase.helper = ClockDatabaseHelper(applicationContext, "clock.db", null, 1)
                        }
                        if (ClockDatabase.lock == null) {
                            ClockDatabase.lock = ReentrantLock()
                        }
                        val lock = ClockDatabase.lock!!
                        lock.lock()
                        try {
                            val db = ClockDatabase.helper!!.writableDatabase
                            // A null where clause deletes every row, and holding the lock keeps
                            // this delete and the insert below together, so the table ends with at
                            // most this one row.
                            db.delete("Clock", null, null)
                            val values = ContentValues()
                            values.put("hand", settings.name)
                            values.put("hand_color", settings.handsColor)
                            values.put("numerals", settings.dialStyle)
                            values.put("numerals_color", settings.numeralsColor)
                            values.put("scale", settings.faceIndex)
                            values.put("scale_color", settings.scaleColor)
                            // background_type is always written as 0, whatever the theme's
                            // backgroundType holds.
                            values.put("background_type", 0)
                            values.put("background_color", settings.backgroundColor)
                            values.put("background_file", backup.backgroundFile)
                            values.put("background_opacity", settings.accentIndex)
                            values.put("motion", backup.motion)
                            values.put("has_hand_second", if (settings.animated) 1 else 0)
                            db.insert("Clock", null, values)
                        } finally {
                            lock.unlock()
                        }
                    }
                    // The explicit component delivers the widget-update action only to
                    // MainWidgetProvider in this package.
                    val update = Intent("android.appwidget.action.APPWIDGET_UPDATE")
                    update.component = ComponentName(target.requireContext().packageName, MainWidgetProvider::class.java.name)
                    target.requireContext().sendBroadcast(update)
                    target.pendingRefresh = false
                    val message = target.getString(R.string.ui_refresh_required)
                    val toastView = View.inflate(context, R.layout.b_view_toast, null)
                    val textView = toastView.findViewById<TextView>(R.id.toastText)
                    textView.text = message
                    val toast = Toast(context)
                    toast.view = toastView
                    // 17 is Gravity.CENTER and duration 1 is Toast.LENGTH_LONG.
                    toast.setGravity(17, 0, 0)
                    toast.duration = 1
                    toast.show()
                }
            }
            2 -> {
                (target as com.google.android.material.datepicker.k_2).P()
            }
            3 -> {
                val target = target as h2.d_2
                if (target.i != null) {
                    target.i?.text?.clear()
                    target.q()
                }
            }
            4 -> {
                (target as h2.j_2).u()
            }
            else -> {
                val target = target as h2.u_2
                if (target.f != null) {
                    // The selection end is read before the masking changes and is set back
                    // afterwards; it is -1 when there is no selection, which the check below
                    // skips.
                    val selection = target.f!!.selectionEnd
                    // Masking is removed if present and applied otherwise, so each click flips
                    // between hidden and visible text.
                    if (target.f != null && target.f?.transformationMethod is PasswordTransformationMethod) {
                        target.f?.setTransformationMethod(null)
                    } else {
                        target.f?.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selection >= 0) {
                        target.f?.setSelection(selection)
                    }
                    target.q()
                }
            }
        }
    }
}
