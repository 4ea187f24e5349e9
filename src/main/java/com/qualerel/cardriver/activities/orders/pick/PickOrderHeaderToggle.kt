/*
 * Expands or collapses a pick-order section header and, on expand, builds a detail panel that
 * lists each child order's time window, start address and end address. A single operator invoke
 * flips the expansion flag kept through PickOrderSection, swaps the label text on the header
 * holder, and shows or hides the holder's extra container. On expand, the container is emptied and
 * refilled from one of three layouts chosen by the child order count, after blank address parts
 * are rewritten in place on the section's data. Both paths end by telling the section's adapter
 * that its data changed.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.qualerel.cardriver.R
import kotlinx.coroutines.CoroutineScope

/**
 * Binds one toggle action to one section and its header holder. The inflater supplies the detail
 * layouts, and the holder's extraContainer is the only view group this class fills.
 */
internal class PickOrderHeaderToggle(
    private val section: PickOrderSection,
    private val holder: PickOrderSection.HeaderViewHolder,
    private val inflater: LayoutInflater
) {
    /**
     * Reads the current flag first and branches on it, so each call inverts the state: two calls
     * on a collapsed header first expand it and then collapse it again.
     */
    suspend operator fun invoke(scope: CoroutineScope, rootView: View) {
        // Collapsing only hides the container. The child views added by an earlier expand stay
        // inside it until the next expand clears them.
        if (PickOrderSection.isExpanded(section)) {
            PickOrderSection.setExpanded(section, false)
            // On collapse, the label gets the text that offers to show details again. GONE means
            // the container takes no space in the header layout.
            holder.detailText.text = "查看详情"
            holder.extraContainer.visibility = View.GONE
        } else {
            // On expand, the label switches to its collapse text before the flag is set. Nothing
            // reads the flag between these two lines, so their order has no effect.
            holder.detailText.text = "收起详情"
            PickOrderSection.setExpanded(section, true)
            holder.extraContainer.visibility = View.VISIBLE
            // Clearing first is needed because each expand adds a freshly inflated panel. Without
            // it, opening the header twice would stack two panels in the container.
            holder.extraContainer.removeAllViews()
            // Blank address parts are replaced by empty strings so they are not concatenated as "null"
            when (section.parentData.childOrderList.size) {
                // The child count picks a layout whose rows match it: 2 uses child_order_detail, 3
                // uses child_order_detail3, and any count of 4 or more uses child_order_detail4. A
                // list of 0 or 1 children falls to the else branch, fails its size check there,
                // and leaves the now visible container empty.
                2 -> {
                    // TextUtils.isEmpty is true for null as well as for "", so these writes only
                    // change fields that are null; an empty string is rewritten to itself. The
                    // changes persist in parentData, so any later read of the same child sees ""
                    // instead of null.
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startDistrict)) {
                        section.parentData.childOrderList[0].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startTownShip)) {
                        section.parentData.childOrderList[0].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startingAddress)) {
                        section.parentData.childOrderList[0].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startDistrict)) {
                        section.parentData.childOrderList[1].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startTownShip)) {
                        section.parentData.childOrderList[1].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startingAddress)) {
                        section.parentData.childOrderList[1].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].endDistrict)) {
                        section.parentData.childOrderList[1].endDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].endTownShip)) {
                        section.parentData.childOrderList[1].endTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].endingAddress)) {
                        section.parentData.childOrderList[1].endingAddress = ""
                    }
                    // Passing null as the root means the layout_ attributes on the layout's root
                    // element are not applied at inflation. addView then attaches the view with
                    // the container's default layout params.
                    val view = inflater.inflate(R.layout.child_order_detail, null)
                    holder.extraContainer.addView(view)
                    // These lookups search only the panel just inflated, so each id must exist in
                    // child_order_detail. A missing id yields null, and the text assignment below
                    // would then throw.
                    val tv_time = view.findViewById<TextView>(R.id.tv_time)
                    val tv_time1 = view.findViewById<TextView>(R.id.tv_time1)
                    val tv_start = view.findViewById<TextView>(R.id.tv_start)
                    val tv_start1 = view.findViewById<TextView>(R.id.tv_start1)
                    val tv_end = view.findViewById<TextView>(R.id.tv_end)
                    val tv_end1 = view.findViewById<TextView>(R.id.tv_end1)

                    // Each time row shows the window from startingTime to lastStartingTime for the
                    // child at the same index, formatted by the section's formatTimeRange.
                    tv_time.text = section.formatTimeRange(section.parentData.childOrderList[0].startingTime, section.parentData.childOrderList[0].lastStartingTime)
                    tv_time1.text = section.formatTimeRange(section.parentData.childOrderList[1].startingTime, section.parentData.childOrderList[1].lastStartingTime)
                    // Address lines join city, district, township and street address with no
                    // separator. For example, the parts "A", "", "B" and "C" produce "ABC".
                    tv_start.text = section.parentData.childOrderList[0].startCity + section.parentData.childOrderList[0].startDistrict + section.parentData.childOrderList[0].startTownShip + section.parentData.childOrderList[0].startingAddress
                    tv_start1.text = section.parentData.childOrderList[1].startCity + section.parentData.childOrderList[1].startDistrict + section.parentData.childOrderList[1].startTownShip + section.parentData.childOrderList[1].startingAddress
                    // End lines use the end fields of the same child as the start line on that
                    // row, so index 0 pairs tv_start with tv_end and index 1 pairs tv_start1 with
                    // tv_end1.
                    tv_end.text = section.parentData.childOrderList[0].endCity + section.parentData.childOrderList[0].endDistrict + section.parentData.childOrderList[0].endTownShip + section.parentData.childOrderList[0].endingAddress
                    tv_end1.text = section.parentData.childOrderList[1].endCity + section.parentData.childOrderList[1].endDistrict + section.parentData.childOrderList[1].endTownShip + section.parentData.childOrderList[1].endingAddress
                }
                // The three-child case repeats the two-child steps with one more row. Indexes 0, 1
                // and 2 map to the id suffixes none, 1 and 2.
                3 -> {
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startDistrict)) {
                        section.parentData.childOrderList[0].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startTownShip)) {
                        section.parentData.childOrderList[0].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startingAddress)) {
                        section.parentData.childOrderList[0].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startDistrict)) {
                        section.parentData.childOrderList[1].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startTownShip)) {
                        section.parentData.childOrderList[1].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startingAddress)) {
                        section.parentData.childOrderList[1].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].startDistrict)) {
                        section.parentData.childOrderList[2].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].startTownShip)) {
                        section.parentData.childOrderList[2].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].startingAddress)) {
                        section.parentData.childOrderList[2].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].endDistrict)) {
                        section.parentData.childOrderList[2].endDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].endTownShip)) {
                        section.parentData.childOrderList[2].endTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].endingAddress)) {
                        section.parentData.childOrderList[2].endingAddress = ""
                    }
                    // child_order_detail3 must contain all nine ids looked up below: tv_time,
                    // tv_start and tv_end, each with the suffixes none, 1 and 2.
                    val view = inflater.inflate(R.layout.child_order_detail3, null)
                    holder.extraContainer.addView(view)
                    val tv_time = view.findViewById<TextView>(R.id.tv_time)
                    val tv_time1 = view.findViewById<TextView>(R.id.tv_time1)
                    val tv_time2 = view.findViewById<TextView>(R.id.tv_time2)
                    val tv_start = view.findViewById<TextView>(R.id.tv_start)
                    val tv_start1 = view.findViewById<TextView>(R.id.tv_start1)
                    val tv_start2 = view.findViewById<TextView>(R.id.tv_start2)
                    val tv_end = view.findViewById<TextView>(R.id.tv_end)
                    val tv_end1 = view.findViewById<TextView>(R.id.tv_end1)
                    val tv_end2 = view.findViewById<TextView>(R.id.tv_end2)
                    // The third time row reads index 2, which the size match above guarantees
                    // exists.
                    tv_time.text = section.formatTimeRange(section.parentData.childOrderList[0].startingTime, section.parentData.childOrderList[0].lastStartingTime)
                    tv_time1.text = section.formatTimeRange(section.parentData.childOrderList[1].startingTime, section.parentData.childOrderList[1].lastStartingTime)
                    tv_time2.text = section.formatTimeRange(section.parentData.childOrderList[2].startingTime, section.parentData.childOrderList[2].lastStartingTime)
                    tv_start.text = section.parentData.childOrderList[0].startCity + section.parentData.childOrderList[0].startDistrict + section.parentData.childOrderList[0].startTownShip + section.parentData.childOrderList[0].startingAddress
                    tv_start1.text = section.parentData.childOrderList[1].startCity + section.parentData.childOrderList[1].startDistrict + section.parentData.childOrderList[1].startTownShip + section.parentData.childOrderList[1].startingAddress
                    tv_start2.text = section.parentData.childOrderList[2].startCity + section.parentData.childOrderList[2].startDistrict + section.parentData.childOrderList[2].startTownShip + section.parentData.childOrderList[2].startingAddress
                    tv_end.text = section.parentData.childOrderList[0].endCity + section.parentData.childOrderList[0].endDistrict + section.parentData.childOrderList[0].endTownShip + section.parentData.childOrderList[0].endingAddress
                    tv_end1.text = section.parentData.childOrderList[1].endCity + section.parentData.childOrderList[1].endDistrict + section.parentData.childOrderList[1].endTownShip + section.parentData.childOrderList[1].endingAddress
                    tv_end2.text = section.parentData.childOrderList[2].endCity + section.parentData.childOrderList[2].endDistrict + section.parentData.childOrderList[2].endTownShip + section.parentData.childOrderList[2].endingAddress
                }
                else -> if (section.parentData.childOrderList.size >= 4) {
                    // Reached for every size other than 2 and 3. The size check limits filling to
                    // lists of four or more, and only indexes 0 to 3 are read, so with 6 children
                    // the panel shows the first four and entries 4 and 5 are not displayed.
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startDistrict)) {
                        section.parentData.childOrderList[0].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startTownShip)) {
                        section.parentData.childOrderList[0].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[0].startingAddress)) {
                        section.parentData.childOrderList[0].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startDistrict)) {
                        section.parentData.childOrderList[1].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startTownShip)) {
                        section.parentData.childOrderList[1].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[1].startingAddress)) {
                        section.parentData.childOrderList[1].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].startDistrict)) {
                        section.parentData.childOrderList[2].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].startTownShip)) {
                        section.parentData.childOrderList[2].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[2].startingAddress)) {
                        section.parentData.childOrderList[2].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[3].startDistrict)) {
                        section.parentData.childOrderList[3].startDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[3].startTownShip)) {
                        section.parentData.childOrderList[3].startTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[3].startingAddress)) {
                        section.parentData.childOrderList[3].startingAddress = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[3].endDistrict)) {
                        section.parentData.childOrderList[3].endDistrict = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[3].endTownShip)) {
                        section.parentData.childOrderList[3].endTownShip = ""
                    }
                    if (TextUtils.isEmpty(section.parentData.childOrderList[3].endingAddress)) {
                        section.parentData.childOrderList[3].endingAddress = ""
                    }
                    // The twelve lookups below expect child_order_detail4 to hold tv_time,
                    // tv_start and tv_end with the suffixes none, 1, 2 and 3.
                    val view = inflater.inflate(R.layout.child_order_detail4, null)
                    holder.extraContainer.addView(view)
                    val tv_time = view.findViewById<TextView>(R.id.tv_time)
                    val tv_time1 = view.findViewById<TextView>(R.id.tv_time1)
                    val tv_time2 = view.findViewById<TextView>(R.id.tv_time2)
                    val tv_time3 = view.findViewById<TextView>(R.id.tv_time3)
                    val tv_start = view.findViewById<TextView>(R.id.tv_start)
                    val tv_start1 = view.findViewById<TextView>(R.id.tv_start1)
                    val tv_start2 = view.findViewById<TextView>(R.id.tv_start2)
                    val tv_start3 = view.findViewById<TextView>(R.id.tv_start3)
                    val tv_end = view.findViewById<TextView>(R.id.tv_end)
                    val tv_end1 = view.findViewById<TextView>(R.id.tv_end1)
                    val tv_end2 = view.findViewById<TextView>(R.id.tv_end2)
                    val tv_end3 = view.findViewById<TextView>(R.id.tv_end3)

                    // Time rows are written for indexes 0 through 3 in list order, tying each id
                    // suffix to the child at that index.
                    tv_time.text = section.formatTimeRange(section.parentData.childOrderList[0].startingTime, section.parentData.childOrderList[0].lastStartingTime)
                    tv_time1.text = section.formatTimeRange(section.parentData.childOrderList[1].startingTime, section.parentData.childOrderList[1].lastStartingTime)
                    tv_time2.text = section.formatTimeRange(section.parentData.childOrderList[2].startingTime, section.parentData.childOrderList[2].lastStartingTime)
                    tv_time3.text = section.formatTimeRange(section.parentData.childOrderList[3].startingTime, section.parentData.childOrderList[3].lastStartingTime)
                    tv_start.text = section.parentData.childOrderList[0].startCity + section.parentData.childOrderList[0].startDistrict + section.parentData.childOrderList[0].startTownShip + section.parentData.childOrderList[0].startingAddress
                    tv_start1.text = section.parentData.childOrderList[1].startCity + section.parentData.childOrderList[1].startDistrict + section.parentData.childOrderList[1].startTownShip + section.parentData.childOrderList[1].startingAddress
                    tv_start2.text = section.parentData.childOrderList[2].startCity + section.parentData.childOrderList[2].startDistrict + section.parentData.childOrderList[2].startTownShip + section.parentData.childOrderList[2].startingAddress
                    tv_start3.text = section.parentData.childOrderList[3].startCity + section.parentData.childOrderList[3].startDistrict + section.parentData.childOrderList[3].startTownShip + section.parentData.childOrderList[3].startingAddress
                    // End addresses follow the same index-to-suffix mapping as the start addresses
                    // above, so each row's start and end come from one child.
                    tv_end.text = section.parentData.childOrderList[0].endCity + section.parentData.childOrderList[0].endDistrict + section.parentData.childOrderList[0].endTownShip + section.parentData.childOrderList[0].endingAddress
                    tv_end1.text = section.parentData.childOrderList[1].endCity + section.parentData.childOrderList[1].endDistrict + section.parentData.childOrderList[1].endTownShip + section.parentData.childOrderList[1].endingAddress
                    tv_end2.text = section.parentData.childOrderList[2].endCity + section.parentData.childOrderList[2].endDistrict + section.parentData.childOrderList[2].endTownShip + section.parentData.childOrderList[2].endingAddress
                    tv_end3.text = section.parentData.childOrderList[3].endCity + section.parentData.childOrderList[3].endDistrict + section.parentData.childOrderList[3].endTownShip + section.parentData.childOrderList[3].endingAddress
                }
            }
        }
        // Runs after either branch, so the adapter rebinds after both collapse and expand. It is
        // the only adapter call here, and it refreshes the whole data set rather than one item.
        section.sectionAdapter.notifyDataSetChanged()
    }
}
