/*
 * Feeds a spinner with strings from one of two string-array resources, chosen by mode: 0 reads
 * array_nameOfessuoris, and any other value reads array_showCities. getCount, getItem and both
 * view methods use getText or the same resource lookup, so ArrayAdapter's own item list is not
 * what gets shown. The context and inflater fields start as null and must be set before the
 * spinner asks for a count or a view, because every lookup dereferences them with !!.
 */
package app.cities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import jp.co.gartalio.teltarel.R

class OptionSpinnerAdapter(context: Context, resource: Int, @JvmField val mode: Int) : ArrayAdapter<String>(context, resource) {
    /**
     * This field is declared here with a null start value and is not filled from the constructor
     * argument. getText and getCount read resources through it.
     */
    @JvmField
    var context: Context? = null
    /**
     * getView and getDropDownView use this to inflate rows, and both throw if it is still null.
     */
    @JvmField
    var inflater: LayoutInflater? = null

    /**
     * The array is read again on each call. For example, mode 0 with index 2 returns the third
     * entry of array_nameOfessuoris. An index past the array's end throws.
     */
    fun getText(index: Int): String {
        when (mode) {
            0 -> {
                val list = context!!.getResources().getStringArray(R.array.array_nameOfessuoris)
                return list[index]
            }

            else -> {
                val arrCityResources = context!!.getResources().getStringArray(R.array.array_showCities)
                return arrCityResources[index]
            }
        }
    }

    /**
     * The size is read again each time, so the spinner shows exactly as many rows as the chosen
     * resource holds.
     */
    override fun getCount(): Int {
        when (mode) {
            0 -> {
                val arrHighLevelResources = context!!.getResources().getStringArray(R.array.array_nameOfessuoris)
                return arrHighLevelResources.size
            }

            else -> {
                val arrCityResources = context!!.getResources().getStringArray(R.array.array_showCities)
                return arrCityResources.size
            }
        }
    }

    /**
     * The dropdown layout is inflated only when no view is being recycled, and its root TextView
     * is kept in a holder set as the view tag. A recycled view's tag is cast back to that holder.
     * Mode 0 uses TitleHolder and other modes use LabelHolder. Because mode is a val, one adapter
     * always tags its views with a single holder type.
     */
    override fun getDropDownView(i: Int, obj: View?, parent: ViewGroup): View {
        val holder: LabelHolder
        val holder2: TitleHolder
        when (mode) {
            0 -> {
                val view2: View
                if (obj == null) {
                    view2 = inflater!!.inflate(R.layout.custom_spinner_dropdown_item, null)
                    holder2 = TitleHolder()
                    holder2.label = view2 as TextView
                    view2.setTag(holder2)
                } else {
                    view2 = obj
                    holder2 = view2.getTag() as TitleHolder
                }
                holder2.label!!.setText(getText(i))
                return view2
            }

            else -> {
                val view3: View
                if (obj == null) {
                    view3 = inflater!!.inflate(R.layout.custom_spinner_dropdown_item, null)
                    holder = LabelHolder()
                    holder.label = view3 as TextView
                    view3.setTag(holder)
                } else {
                    view3 = obj
                    holder = view3.getTag() as LabelHolder
                }

                holder.label!!.setText(getText(i))
                return view3
            }
        }
    }

    /**
     * Both branches return the resource string at that position, not an element of ArrayAdapter's
     * list.
     */
    override fun getItem(i: Int): String {
        when (mode) {
            0 -> return getText(i)
            else -> return getText(i)
        }
    }

    /**
     * The position itself is used as the id.
     */
    override fun getItemId(i: Int): Long {
        when (mode) {
            0 -> return i.toLong()
            else -> return i.toLong()
        }
    }

    /**
     * This uses the same holder and reuse scheme as getDropDownView, but inflates
     * custom_spinner_item for the closed spinner.
     */
    override fun getView(i: Int, obj: View?, parent: ViewGroup): View {
        val holder: LabelHolder
        val holder2: TitleHolder
        when (mode) {
            0 -> {
                val view2: View
                if (obj == null) {
                    view2 = inflater!!.inflate(R.layout.custom_spinner_item, null)
                    holder2 = TitleHolder()
                    holder2.label = view2 as TextView
                    view2.setTag(holder2)
                } else {
                    view2 = obj
                    holder2 = view2.getTag() as TitleHolder
                }
                holder2.label!!.setText(getText(i))
                return view2
            }

            else -> {
                val view3: View
                if (obj == null) {
                    view3 = inflater!!.inflate(R.layout.custom_spinner_item, null)
                    holder = LabelHolder()
                    holder.label = view3 as TextView
                    view3.setTag(holder)
                } else {
                    view3 = obj
                    holder = view3.getTag() as LabelHolder
                }

                holder.label!!.setText(getText(i))
                return view3
            }
        }
    }
}
