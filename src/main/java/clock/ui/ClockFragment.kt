/*
 * Builds a watch-face customization screen: it loads the saved theme and the unlocked hand sets,
 * shows a clock preview, and wires a hand-set list, spinners, color swatches, a seek bar and a
 * checkbox to edit that theme. Setup in D reads each setting from WatchFaceTheme and stores the
 * preview container in mPreview. It then calls the preview helpers, which all look up child views
 * inside mPreview, so mPreview must be assigned first. Color edits go from showColorPicker through
 * ColorPickerDialog callbacks into applyColorChoice, which saves the hex string and re-tints the
 * matching preview layer. z starts a main-thread ClockTickTask only while mHandler is null, and v
 * and y reset it so a later z can start another.
 */
package clock.ui

import app.cities.HandsAdapter
import app.cities.OptionSpinnerAdapter
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.watchface.AdLoadCallback
import app.watchface.WatchFaceTheme
import cache.HandsCache
import callbacks.ItemClickCallback
import colorpicker.ColorPickResultListener
import com.google.android.gms.internal.ads.ed
import database.ClockDatabase
import database.ClockDatabaseHelper
import ads.InterstitialAds
import jp.co.gartalio.teltarel.R
import timing.ClockTickTask
import kotlin.jvm.internal.Ref
import model.HandsItem
import java.util.Calendar
import java.util.Locale

/**
 * The preview is drawn as paired ImageView layers whose ids end in 1 and 2; the rotation and
 * drawable helpers update both layers of a pair, while the tint helpers touch only the layer
 * ending in 1.
 */
class ClockFragment : androidx.fragment.app.Fragment() {

    var pendingRefresh: Boolean = false
    /**
     * Set when showColorPicker opens a dialog; while it is non-null, showColorPicker returns
     * without opening another, and that method never clears it.
     */
    var colorDialog: ColorPickerDialog? = null
    /**
     * Non-null once z has posted a ClockTickTask; z checks it so it does not post a second tick
     * task, and v and y set it back to null.
     */
    var mHandler: Handler? = null
    lateinit var mHandListView: RecyclerView
    /**
     * mPreview is the container every preview helper searches with findViewById, so it has to be
     * set before refreshPreview or any set*Color call, or the lateinit access throws.
     */
    lateinit var mPreview: FrameLayout
    lateinit var mSpinnerNumerals: Spinner
    lateinit var mSpinnerScale: Spinner


    /**
     * Inflates fragment_clock without attaching it to container and returns the root for D to
     * configure.
     */
    override fun u(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_clock, container, false)
    }

    /**
     * Fills the inflated view from the stored theme in a fixed order: the unlocked-hands cache, a
     * theme reload, the preview, icons and rotations, then each control group with its initial
     * value and listener.
     */
    override fun D(view: View) {
        val context: Context = requireContext()

        // Load the unlocked hands once from the local database
        if (HandsCache.unlockedHands == null) {
            // The list is created before the query, so later calls skip the query while HandsCache
            // keeps this list.
            HandsCache.unlockedHands = ArrayList<String>()
            if (ClockDatabase.helper == null) {
                val applicationContext: Context = context.applicationContext
                // The helper is built on the application context rather than the fragment's, so
                // the shared ClockDatabase.helper does not keep this fragment's activity alive.
                ClockDatabase.helper = ClockDatabaseHelper(applicationContext, "clock.db", null, 1)
            }
            val arrayList: ArrayList<String> = ArrayList()
            val helper: SQLiteOpenHelper? = ClockDatabase.helper
            // Reads every row and column of UnlockList with no filter or order; only the "hand"
            // column is used below.
            val query: Cursor = helper!!.readableDatabase.query("UnlockList", null, null, null, null, null, null)
            query.use { cursor: Cursor ->
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        arrayList.add(cursor.getString(cursor.getColumnIndex("hand")))
                    } while (cursor.moveToNext())
                }
            }
            // Rows are collected into a local list first and appended in one addAll after use has
            // closed the cursor.
            HandsCache.unlockedHands!!.addAll(arrayList)
        }
        val defaultTheme = WatchFaceTheme.defaultTheme
        val settingsContext: Context = requireContext()
        // activeTheme is cleared and replaced with a fresh ClockDatabase.load result, so the
        // getters below read the stored values.
        WatchFaceTheme.activeTheme = null
        WatchFaceTheme.activeTheme = ClockDatabase.load(settingsContext)
        // Each getter below is called with true; the results seed the preview, spinners, swatches,
        // seek bar and checkbox.
        val themeName = WatchFaceTheme.getThemeName(requireContext(), true)
        val handsColor = WatchFaceTheme.getHandsColor(requireContext(), true)
        val dialStyle: Int = WatchFaceTheme.getDialStyle(requireContext(), true)
        val numeralsColor: Int = WatchFaceTheme.getNumeralsColor(requireContext(), true)
        val faceIndex: Int = WatchFaceTheme.getFaceIndex(requireContext(), true)
        val scaleColor: Int = WatchFaceTheme.getScaleColor(requireContext(), true)
        val backgroundColor: Int = WatchFaceTheme.getBackgroundColor(requireContext(), true)
        val accentIndex: Int = WatchFaceTheme.getAccentIndex(requireContext(), true)
        val isAnimated: Boolean =
            WatchFaceTheme.isAnimated(requireContext(), true)

        val previewContext: Context = requireContext()
        val preview: FrameLayout = view.findViewById(R.id.preview)
        // Assigned here, ahead of refreshPreview, setPreviewColor, setHandColor, setScaleColor and
        // setBackgroundColor, which all search inside mPreview.
        mPreview = preview
        refreshPreview(previewContext)

        // dialStyle picks the numeral icon drawables and faceIndex the scale icons; the companion
        // helpers hold the value mapping.
        setHandIcons(view, dialStyle)
        setScaleIcons(view, faceIndex)

        // The hands are set once here to the current time, before any tick task is posted.
        setHandRotations(view)

        val handsContext: Context = requireContext()
        view.findViewById<View>(R.id.hands).apply {
            mHandListView = this as RecyclerView
        }
        mHandListView.setHasFixedSize(true)
        val itemAnimator = mHandListView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Horizontal list of hand sets
        mHandListView.setLayoutManager(LinearLayoutManager(requireContext(), 0, false))
        val handsAdapter = HandsAdapter(
            requireContext(), ItemClickCallback(
                this
            )
        )
        mHandListView.setAdapter(handsAdapter)

        // The selected index is the position of themeName among the HandsAdapter.cities names; if
        // the name is absent, indexOf gives -1.
        handsAdapter.setSelectedPosition(HandsAdapter.cities.map { (it as HandsItem).name }.indexOf(themeName))
        val layoutManager = mHandListView.layoutManager
        layoutManager?.p0(handsAdapter.selectedPosition)

        // Each swatch passes its own code to OptionClickListener; across all four groups the codes
        // cover 0 through 20 once each, with 0 used by dialColor5.
        view.findViewById<ImageView>(R.id.first)
            .setOnClickListener(OptionClickListener(this, handsContext, 1))
        view.findViewById<ImageView>(R.id.second)
            .setOnClickListener(OptionClickListener(this, handsContext, 2))
        view.findViewById<ImageView>(R.id.third)
            .setOnClickListener(OptionClickListener(this, handsContext, 3))
        view.findViewById<ImageView>(R.id.fourth)
            .setOnClickListener(OptionClickListener(this, handsContext, 4))
        view.findViewById<ImageView>(R.id.fifth)
            .setOnClickListener(OptionClickListener(this, handsContext, 5))
        // Tints the hand layers with the stored hands color after refreshPreview has loaded their
        // drawables.
        setPreviewColor(handsColor)

        val numeralsContext: Context = requireContext()
        view.findViewById<View>(R.id.spinner_numerals).apply {
            mSpinnerNumerals = this as Spinner
        }
        // The third argument is 0 here and 1 for the scale adapter, the same values given as the
        // last argument of each spinner's SpinnerSelectListener.
        val optionSpinnerAdapter = OptionSpinnerAdapter(
            numeralsContext, R.array.numerals,
            0
        )
        optionSpinnerAdapter.context = numeralsContext
        optionSpinnerAdapter.inflater = LayoutInflater.from(numeralsContext)

        mSpinnerNumerals.adapter = optionSpinnerAdapter
        mSpinnerNumerals.onItemSelectedListener =
            SpinnerSelectListener(this, view, numeralsContext, 0)

        // dialStyle serves both as this spinner position and as the setHandIcons case above, so
        // position n of R.array.numerals matches icon case n.
        mSpinnerNumerals.setSelection(dialStyle)
        view.findViewById<ImageView>(R.id.colorScale1)
            .setOnClickListener(OptionClickListener(this, numeralsContext, 9))
        view.findViewById<ImageView>(R.id.colorScale2)
            .setOnClickListener(OptionClickListener(this, numeralsContext, 13))
        view.findViewById<ImageView>(R.id.colorScale3)
            .setOnClickListener(OptionClickListener(this, numeralsContext, 14))
        view.findViewById<ImageView>(R.id.colorScale4)
            .setOnClickListener(OptionClickListener(this, numeralsContext, 15))
        view.findViewById<ImageView>(R.id.colorScale5)
            .setOnClickListener(OptionClickListener(this, numeralsContext, 16))
        // numeralsColor tints the hand1 layer, which holds the numeral icons chosen by
        // setHandIcons.
        setHandColor(numeralsColor)

        val scaleContext: Context = requireContext()
        view.findViewById<View>(R.id.spinner_scale).apply { mSpinnerScale = this as Spinner }
        val optionSpinnerAdapter2 = OptionSpinnerAdapter(
            scaleContext, R.array.scales,
            1
        )
        optionSpinnerAdapter2.context = scaleContext
        optionSpinnerAdapter2.inflater = LayoutInflater.from(scaleContext)

        mSpinnerScale.adapter = optionSpinnerAdapter2
        mSpinnerScale.onItemSelectedListener = SpinnerSelectListener(this, view, scaleContext, 1)

        // faceIndex likewise serves as the scale spinner position and as the setScaleIcons case.
        mSpinnerScale.setSelection(faceIndex)
        view.findViewById<ImageView>(R.id.dialColor1)
            .setOnClickListener(OptionClickListener(this, scaleContext, 17))
        view.findViewById<ImageView>(R.id.dialColor2)
            .setOnClickListener(OptionClickListener(this, scaleContext, 18))
        view.findViewById<ImageView>(R.id.dialColor3)
            .setOnClickListener(OptionClickListener(this, scaleContext, 19))
        view.findViewById<ImageView>(R.id.dialColor4)
            .setOnClickListener(OptionClickListener(this, scaleContext, 20))
        view.findViewById<ImageView>(R.id.dialColor5)
            .setOnClickListener(OptionClickListener(this, scaleContext, 0))
        setScaleColor(scaleColor)

        val backgroundContext: Context = requireContext()
        view.findViewById<ImageView>(R.id.backColor1)
            .setOnClickListener(OptionClickListener(this, backgroundContext, 6))
        view.findViewById<ImageView>(R.id.backColor2)
            .setOnClickListener(OptionClickListener(this, backgroundContext, 7))
        view.findViewById<ImageView>(R.id.backColor3)
            .setOnClickListener(OptionClickListener(this, backgroundContext, 8))
        view.findViewById<ImageView>(R.id.backColor4)
            .setOnClickListener(OptionClickListener(this, backgroundContext, 10))
        view.findViewById<ImageView>(R.id.backColor5)
            .setOnClickListener(OptionClickListener(this, backgroundContext, 11))
        view.findViewById<ImageView>(R.id.backColor6)
            .setOnClickListener(OptionClickListener(this, backgroundContext, 12))
        // The stored background color tints R.id.background inside mPreview.
        setBackgroundColor(backgroundColor)

        val seekContext: Context = requireContext()
        val textShadow = view.findViewById<TextView>(R.id.textShadow).apply {
            // %3d right-aligns the value in three characters, so 7 shows as "  7" and 100 as
            // "100"; Locale.US keeps the digits ASCII.
            text = String.format(Locale.US, "%3d", *arrayOf<Any>(Integer.valueOf(accentIndex)))
        }
        view.findViewById<SeekBar>(R.id.seekShadow).apply {
            progress = accentIndex
            setOnSeekBarChangeListener(SeekBarListener(seekContext, this@ClockFragment, view, textShadow))
        }

        // Seek bar value is a percentage of opacity
        val alpha = accentIndex.toFloat() / 100.0f
        // For example, accentIndex 40 gives alpha 0.4f on both background and shadow2; these two
        // are looked up in view, not in mPreview.
        view.findViewById<ImageView>(R.id.background).setAlpha(alpha)
        view.findViewById<ImageView>(R.id.shadow2).setAlpha(alpha)

        val checkContext: Context = requireContext()
        // Below API 31 the whole animation row is hidden and the checkbox gets no listener; z uses
        // the same 31 threshold for its tick interval.
        if (Build.VERSION.SDK_INT < 31) {
            view.findViewById<RelativeLayout>(R.id.layout_animation).visibility = View.GONE
        }
        else {
            view.findViewById<CheckBox>(R.id.alpha100).apply {
                isChecked = isAnimated
                setOnCheckedChangeListener(ClockCheckListener(checkContext, this@ClockFragment))
            }
        }

        view.findViewById<TextView>(R.id.close).setOnClickListener(ClickHandler(1, this))
    }

    /**
     * Does nothing unless the fragment is attached, since requireActivity throws otherwise.
     */
    fun loadInterstitialAd() {
        if (isAdded) {
            val activity = requireActivity()
            // owner is updated on every attached call, even when an ad is already held and no
            // request is made.
            InterstitialAds.owner = this
            val interstitialAd = InterstitialAds.loadedAd
            // A new request, with a new AdLoadCallback for its result, is sent only when
            // InterstitialAds.loadedAd is null.
            if (interstitialAd == null) {
                ed.a(
                    activity,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    M0.f(J2.c(6)),
                    AdLoadCallback()
                )
            }
        }
    }

    /**
     * i selects the setting: 1 numerals, 2 scale, 3 background, any other value the hands color.
     * hex is stored without "#" and parsed with it, so hex "FF0000" with i 3 saves a red
     * background and tints R.id.background red.
     */
    fun applyColorChoice(i: Int, context: Context, hex: String) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    WatchFaceTheme.setHandsColor(context, hex)
                    setPreviewColor(Color.parseColor("#".plus(hex)))
                } else {
                    WatchFaceTheme.setBackgroundColor(context, hex)
                    setBackgroundColor(Color.parseColor("#".plus(hex)))
                }
            } else {
                WatchFaceTheme.setScaleColor(context, hex)
                setScaleColor(Color.parseColor("#".plus(hex)))
            }
        } else {
            WatchFaceTheme.setNumeralsColor(context, hex)
            // The numerals color goes to setHandColor, which tints the hand1 numeral layer, not
            // the clock hands.
            setHandColor(Color.parseColor("#".plus(hex)))
        }
    }

    /**
     * Loads the theme if none is active and renames its hand set. It then reloads the hand
     * drawables and tints them with the hands color read from the updated theme.
     */
    fun setHandsName(handsName: String) {
        val defaultTheme = WatchFaceTheme.defaultTheme
        val context = requireContext()

        if (WatchFaceTheme.activeTheme == null) {
            WatchFaceTheme.activeTheme = ClockDatabase.load(context)
        }

        WatchFaceTheme.activeTheme?.setHandsName(handsName)
        refreshPreview(requireContext())
        setPreviewColor(WatchFaceTheme.getHandsColor(requireContext(), true))
    }

    fun showColorPicker(context: Context, i: Int) {
        if (colorDialog != null) {
            return
        }

        // i follows the same mapping as applyColorChoice; str is the current color as hex without
        // "#".
        val str = when (i) {
            1 -> WatchFaceTheme.getNumeralsColorName(context)
            2 -> WatchFaceTheme.getScaleColorName(context)
            3 -> WatchFaceTheme.getBackgroundColorName(context)
            else -> WatchFaceTheme.getHandsColorName(context)
        }

        // intRef is one mutable holder shared by the positive callback and
        // ColorPickResultListener, so a value written through one is the value the other reads.
        val intRef = Ref.IntRef().apply {
            element = Color.parseColor("#".plus(str))
        }

        val dialog = ColorPickerDialog()
        colorDialog = dialog
        dialog.apply {
            val bundle = Bundle()
            // Only one color key is put per dialog, and its name says which setting is being
            // edited.
            when (i) {
                1 -> bundle.putString("numeralsColor", WatchFaceTheme.getNumeralsColorName(context))
                2 -> bundle.putString("scaleColor", WatchFaceTheme.getScaleColorName(context))
                3 -> bundle.putString("backgroundColor", WatchFaceTheme.getBackgroundColorName(context))
                else -> bundle.putString("handsColor", WatchFaceTheme.getHandsColorName(context))
            }
            bundle.putString("positiveButtonLabel", this@ClockFragment.getString(android.R.string.ok))
            bundle.putString("negativeButtonLabel", this@ClockFragment.getString(android.R.string.cancel))
            arguments = bundle
            // The positive callback gets intRef, and the negative one gets the original str, so
            // the cancel path still has the color from before the dialog opened.
            positiveListener = ColorPickCallback(this@ClockFragment, intRef, context, i)
            negativeListener = ColorPickCallback(this@ClockFragment, context, i, str)
            colorConfig = ColorPickResultListener(intRef, this@ClockFragment, context)
        }
        dialog.show(requireActivity().supportFragmentManager, "ColorPickerDialog")
    }

    /**
     * Tints only the R.id.background layer in mPreview.
     */
    fun setBackgroundColor(i2 : Int) {
        mPreview.findViewById<ImageView>(R.id.background).setColorFilter(i2)
    }

    /**
     * Reloads the preview hand drawables from the theme: indexes 0 to 3 give the two hour and two
     * minute layers, and 6 and 7 give the two logo layers.
     */
    fun refreshPreview(context: Context) {
        val hourHand1 = mPreview.findViewById<ImageView>(R.id.hour_hand1)
        val hourHand2 = mPreview.findViewById<ImageView>(R.id.hour_hand2)
        val minuteHand1 = mPreview.findViewById<ImageView>(R.id.minute_hand1)
        val minuteHand2 = mPreview.findViewById<ImageView>(R.id.minute_hand2)
        val secondHand1 = mPreview.findViewById<ImageView>(R.id.second_hand1)
        val secondHand2 = mPreview.findViewById<ImageView>(R.id.second_hand2)
        val logoHand1 = mPreview.findViewById<ImageView>(R.id.logo_hand1)
        val logoHand2 = mPreview.findViewById<ImageView>(R.id.logo_hand2)

        hourHand1.setImageResource(WatchFaceTheme.getHandDrawableId(context, 0, true))
        hourHand2.setImageResource(WatchFaceTheme.getHandDrawableId(context, 1, true))
        minuteHand1.setImageResource(WatchFaceTheme.getHandDrawableId(context, 2, true))
        minuteHand2.setImageResource(WatchFaceTheme.getHandDrawableId(context, 3, true))

        // When animation is off, both second-hand layers are cleared, so no second hand is drawn
        // in the preview.
        if (WatchFaceTheme.isAnimated(context, true)) {
            secondHand1.setImageResource(R.drawable.hand11_1)
            secondHand2.setImageResource(R.drawable.hand11_2)
        } else {
            secondHand1.setImageBitmap(null as Bitmap?)
            secondHand2.setImageBitmap(null as Bitmap?)
        }

        // The logo layers get images only when isTrogirTheme returns true; otherwise both are
        // cleared.
        if (WatchFaceTheme.isTrogirTheme(context, true)) {
            logoHand1.setImageResource(WatchFaceTheme.getHandDrawableId(context, 6, true))
            logoHand2.setImageResource(WatchFaceTheme.getHandDrawableId(context, 7, true))
        } else {
            logoHand1.setImageBitmap(null as Bitmap?)
            logoHand2.setImageBitmap(null as Bitmap?)
        }
    }

    /**
     * Tints the first layer of the hour, minute, second and logo hands; the layers ending in 2
     * keep their drawable colors.
     */
    fun setPreviewColor(color: Int) {
        val hourHand = mPreview.findViewById<ImageView>(R.id.hour_hand1)
        val minuteHand = mPreview.findViewById<ImageView>(R.id.minute_hand1)
        val secondHand = mPreview.findViewById<ImageView>(R.id.second_hand1)
        val logoHand = mPreview.findViewById<ImageView>(R.id.logo_hand1)
        hourHand.setColorFilter(color)
        minuteHand.setColorFilter(color)
        secondHand.setColorFilter(color)
        logoHand.setColorFilter(color)
    }

    /**
     * Tints only hand1, the numeral icon layer filled by setHandIcons.
     */
    fun setHandColor(color: Int) {
        mPreview
            .findViewById<ImageView>(R.id.hand1).setColorFilter(color)
    }

    /**
     * Tints only scale1, the layer filled by setScaleIcons.
     */
    fun setScaleColor(color: Int) {
        mPreview
            .findViewById<ImageView>(R.id.scale1).setColorFilter(color)
    }

    /**
     * Drops the handler reference, so the next z call creates a new Handler and posts a new
     * ClockTickTask.
     */
    override fun v() {
        mHandler = null
        mCalled = true
    }

    /**
     * Same effect as v: clears mHandler so that z can post again.
     */
    override fun y() {
        mHandler = null
        mCalled = true
    }

    override fun z() {
        mCalled = true
        val preview = mPreview
        if (mHandler == null) {
            // Ticks every 1000 ms below API 31 and every 100 ms from 31 on; the interval and the
            // preview container are passed to ClockTickTask.
            val interval = if (Build.VERSION.SDK_INT < 31) 1000L else 100L
            // The handler is stored in mHandler before post, so the field is already set when the
            // task first runs.
            Handler(Looper.getMainLooper()).also { mHandler = it }.post(ClockTickTask(this, interval, preview))
        }
    }

    companion object {

        fun setHandRotations(view: View) {
            val calendar = Calendar.getInstance()
            // Calendar fields 10, 12 and 13 are HOUR (0 to 11 on a 12-hour dial), MINUTE and
            // SECOND.
            val hour = calendar.get(10)
            val minute = calendar.get(12)
            val second = calendar.get(13).toFloat()
            val sixty = 60.0f
            val fullCircle = 360.0f
            // The hour hand turns 360 degrees in 720 minutes, so 3:30 gives (180 + 30) * 360 / 720
            // = 105 degrees.
            val hourAngle = (hour * 60 + minute) * fullCircle / 720
            // The minutes include the fraction from seconds, so 30 min 30 s gives 30.5 * 6 = 183
            // degrees.
            val minuteAngle = (minute + second / sixty) * fullCircle / sixty
            // Whole seconds only, at 6 degrees each, so 45 s gives 270 degrees.
            val secondAngle = second * fullCircle / sixty

            view.findViewById<ImageView>(R.id.hour_hand1).rotation = hourAngle
            view.findViewById<ImageView>(R.id.hour_hand2).rotation = hourAngle
            view.findViewById<ImageView>(R.id.minute_hand1).rotation = minuteAngle
            view.findViewById<ImageView>(R.id.minute_hand2).rotation = minuteAngle
            view.findViewById<ImageView>(R.id.second_hand1).rotation = secondAngle
            view.findViewById<ImageView>(R.id.second_hand2).rotation = secondAngle
        }

        /**
         * Maps the dial style to the numeral layers: 1 shows hand1, 2 shows hand3, 3 shows hand5,
         * and any other value, such as 0, clears both layers.
         */
        fun setHandIcons(view: View, i: Int) {
            val icon1 = view.findViewById<ImageView>(R.id.hand1)
            val icon2 = view.findViewById<ImageView>(R.id.hand2)
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        icon1.setImageBitmap(null as Bitmap?)
                        icon2.setImageBitmap(null as Bitmap?)
                    } else {
                        icon1.setImageResource(R.drawable.hand5_1)
                        icon2.setImageResource(R.drawable.hand5_2)
                    }
                } else {
                    icon1.setImageResource(R.drawable.hand3_1)
                    icon2.setImageResource(R.drawable.hand3_2)
                }
            } else {
                icon1.setImageResource(R.drawable.hand1_1)
                icon2.setImageResource(R.drawable.hand1_2)
            }
        }

        /**
         * Maps the face index to the scale layers: 1 shows scale2, 2 shows scale3, 3 shows scale4,
         * and any other value, such as 0, clears both layers.
         */
        fun setScaleIcons(view: View, i: Int) {
            val icon1 = view.findViewById<ImageView>(R.id.scale1)
            val icon2 = view.findViewById<ImageView>(R.id.scale2)
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        icon1.setImageBitmap(null as Bitmap?)
                        icon2.setImageBitmap(null as Bitmap?)
                    } else {
                        icon1.setImageResource(R.drawable.scale4_1)
                        icon2.setImageResource(R.drawable.scale4_2)
                    }
                } else {
                    icon1.setImageResource(R.drawable.scale3_1)
                    icon2.setImageResource(R.drawable.scale3_2)
                }
            } else {
                icon1.setImageResource(R.drawable.scale2_1)
                icon2.setImageResource(R.drawable.scale2_2)
            }
        }
    }
}
