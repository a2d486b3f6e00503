package clock.ui

import android.content.Context
import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * The colour picker's buttons: OK applies the colour held from the picker, Cancel puts back the
 * colour the dialog opened with. Either lets a picker open again.
 */
class ColorPickCallback private constructor(
    val fragment: ClockFragment,
    val picked: Ref.IntRef?,
    val context: Context,
    val target: Int,
    val original: String?,
) : DialogInterface.OnClickListener {

    constructor(fragment: ClockFragment, picked: Ref.IntRef, context: Context, target: Int) :
        this(fragment, picked, context, target, null)

    constructor(fragment: ClockFragment, context: Context, target: Int, original: String) :
        this(fragment, null, context, target, original)

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Cancel passes original and ignores picked. OK masks off the alpha, so 0xFF12AB34 gives
        // "12ab34". The constructors always set one of the two.
        fragment.applyColorChoice(target, context, original ?: String.format("%06x", picked!!.element and 0xffffff))
        // Cleared on either button, so the next picker can open.
        fragment.colorDialog = null
        dialog.dismiss()
    }
}
