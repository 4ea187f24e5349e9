/*
 * Renders one grab-order card as a header-only section inside a sectioned RecyclerView adapter,
 * for a parent order and its child orders. Binding fills the header with highlight text, a time
 * range, distance and price, then picks a route layout by the number of child orders and adds it
 * to the header's container. For one kind of order with several children, a detail toggle expands
 * a panel that lists every child after the first. The section-level expanded flag is shared by the
 * toggle click handler and collapse, and each bind resets it to collapsed. The grab button passes
 * the whole parent order to the listener supplied at construction.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListResBean
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Built once per parent order; parentData is read and also written during binding, because blank
 * text fields are replaced with empty strings on the shared object. The adapter reference is kept
 * as a property but is not used by the shown code.
 */
class PickOrderSection(private val context: Context,
                       val sectionAdapter: SectionedRecyclerViewAdapter,
                       val parentData: GetGrabOrderListResBean.Data.ParentData,
                       sectionParameters: SectionParameters,
                       val listener: OrderSelectListener) :
  Section(sectionParameters) {

  /**
   * True while the child panel is open. It belongs to the section, not to a view holder, so it
   * follows the order's data rather than a recycled row. Only the detail click handler and
   * collapse change it from inside the class.
   */
  private var expanded = false

  companion object {
    /**
     * Reads the expand state from outside the class.
     */
    @JvmStatic
    fun isExpanded(section: PickOrderSection): Boolean = section.expanded

    /**
     * Changes only the flag. No view is updated, and the next header bind sets it back to false
     * through collapse, so a value written here lasts only until that bind.
     */
    @JvmStatic
    fun setExpanded(section: PickOrderSection, expanded: Boolean) {
      section.expanded = expanded
    }
  }

  /**
   * Callback for the grab button; it receives the same parentData instance this section binds.
   */
  interface OrderSelectListener {
    fun onOrderSelected(selectedOrder: GetGrabOrderListResBean.Data.ParentData)
  }

  /**
   * Returns 0, so this section has no item rows. Everything is drawn in the header, and onBindItemViewHolder and getItemViewHolder
   * exist only to satisfy the base class.
   */
  override fun getContentItemsTotal(): Int {
    return 0
  }

  /**
   * Wraps the inflated header view; all view lookups happen once in the HeaderViewHolder
   * constructor.
   */
  override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
    return HeaderViewHolder(view)
  }

  /**
   * Binding runs in this order: normalize blank fields, fill the top rows, clear both containers
   * and collapse, build the route layout, set the order-type label and toggle, then attach the
   * grab handler. The cast to HeaderViewHolder relies on getHeaderViewHolder being the only source
   * of header holders.
   */
  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
    val headerHolder = holder as HeaderViewHolder
    // TextUtils.isEmpty is true for null or "", so each of these checks turns a null into "".
    // Without it, the string concatenations below would print the literal text null for missing
    // district or township parts.
    if (TextUtils.isEmpty(parentData.startTownShip)) {
      parentData.startTownShip = ""
    }
    if (TextUtils.isEmpty(parentData.startDistrict)) {
      parentData.startDistrict = ""
    }
    if (TextUtils.isEmpty(parentData.endTownShip)) {
      parentData.endTownShip = ""
    }
    if (TextUtils.isEmpty(parentData.endDistrict)) {
      parentData.endDistrict = ""
    }
    if (TextUtils.isEmpty(parentData.highlightText)) {
      // topTips is made INVISIBLE when there is no highlight text, and is shown again when text
      // exists.
      headerHolder.topTips.visibility = View.INVISIBLE
    } else {
      headerHolder.topTips.visibility = View.VISIBLE
      headerHolder.topTips.text = parentData.highlightText
    }
    // Both time strings must be non-null here; formatTimeRange splits them on spaces.
    headerHolder.timeText.text = formatTimeRange(parentData.startingTime, parentData.lastStartingTime)
    // The distance value is inserted unformatted into a fixed Chinese template.
    headerHolder.distanceText.text = "距您${parentData.driverToOrderDistance}公里"
    // The price row is removed from layout (GONE) when the price is zero or negative. For a price
    // of 35, the text is the yen sign, then 35 in its string form, then the unit character.
    if (parentData.driverSettlementPrice > 0) {
      headerHolder.priceText.visibility = View.VISIBLE
      headerHolder.priceText.text = "\u00A5" + parentData.driverSettlementPrice + "元"
    } else {
      headerHolder.priceText.visibility = View.GONE
    }
    // One inflater is reused for the route layout and later captured by the expand click handler.
    val inflater = LayoutInflater.from(context)
    // Clearing first matters because holders are recycled: without it, each rebind would stack
    // another route layout under the previous one.
    headerHolder.container.removeAllViews()
    // The extra panel starts collapsed on each bind, so rows from an earlier order are cleared.
    headerHolder.extraContainer.removeAllViews()
    collapse(headerHolder)

    // A second normalization pass. It repeats the township checks and adds the starting and ending
    // address, which the route text below appends after the township.
    if (TextUtils.isEmpty(parentData.startTownShip)) {
      parentData.startTownShip = ""
    }
    if (TextUtils.isEmpty(parentData.endTownShip)) {
      parentData.endTownShip = ""
    }

    if (TextUtils.isEmpty(parentData.startingAddress)) {
      parentData.startingAddress = ""
    }
    if (TextUtils.isEmpty(parentData.endingAddress)) {
      parentData.endingAddress = ""
    }

    // The layout depends on the child count: one, two or three children get their own layouts.
    // Four or more all use the four-stop layout and show only the first four children. A null or
    // empty list falls to the single-route layout at the end.
    if (parentData.childOrderList != null && parentData.childOrderList.isNotEmpty()) {
      when (parentData.childOrderList.size) {
        1 -> {
          // Inflating with a null parent means the layout's own root layout_ attributes are not
          // applied; addView then gives the view the container's default layout params.
          val inf = inflater.inflate(R.layout.layout_order_item_1_to_1,
            null)
          //add view
          headerHolder.container.addView(inf)
          //set data
          val tvStart = inf.findViewById<TextView>(R.id.tv_start_1)
          val tvStartSub = inf.findViewById<TextView>(R.id.tv_start_1_sub)


          val tvEnd = inf.findViewById<TextView>(R.id.tv_end_1)
          val tvEndSub = inf.findViewById<TextView>(R.id.tv_end_1_sub)

          // With one child, the start and end lines are built from the parent's own fields, and
          // the main line stops at the township; the street address appears only on the sub line.
          tvStart.text =
            parentData.startCity + parentData.startDistrict + parentData.startTownShip
          tvStartSub.text = parentData.startingAddressDetail

          tvEnd.text = parentData.endCity + parentData.endDistrict + parentData.endTownShip
          tvEndSub.text = parentData.endingAddressDetail

        }
        2 -> {
          // Two pickups, one drop-off: children 0 and 1 fill the start rows, and the parent's
          // fields fill the single end row.
          val inf = inflater.inflate(R.layout.layout_order_item_2_to_1, null)
          //add view
          headerHolder.container.addView(inf)
          // The same null-to-empty guard, applied to each child field used in this branch. The end
          // fields are normalized on the last child, although the end row reads the parent's end
          // fields.
          if (TextUtils.isEmpty(parentData.childOrderList[0].startDistrict)) {
            parentData.childOrderList[0].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[0].startTownShip)) {
            parentData.childOrderList[0].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[0].startingAddress)) {
            parentData.childOrderList[0].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[1].startDistrict)) {
            parentData.childOrderList[1].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[1].startTownShip)) {
            parentData.childOrderList[1].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[1].startingAddress)) {
            parentData.childOrderList[1].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[1].endDistrict)) {
            parentData.childOrderList[1].endDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[1].endTownShip)) {
            parentData.childOrderList[1].endTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[1].endingAddress)) {
            parentData.childOrderList[1].endingAddress = ""
          }

          //set data
          val tvStart1 = inf.findViewById<TextView>(R.id.tv_start_1)
          val tvStartSub1 = inf.findViewById<TextView>(R.id.tv_start_1_sub)

          val tvStart2 = inf.findViewById<TextView>(R.id.tv_start_2)
          val tvStartSub2 = inf.findViewById<TextView>(R.id.tv_start_2_sub)

          val tvEnd = inf.findViewById<TextView>(R.id.tv_end_1)
          val tvEndSub = inf.findViewById<TextView>(R.id.tv_end_1_sub)

          // Start row N shows child N-1. Each line is city + district + township + address, and
          // the sub line is that child's address detail.
          tvStart1.text =
            parentData.childOrderList[0].startCity + parentData.childOrderList[0].startDistrict + parentData.childOrderList[0].startTownShip + parentData.childOrderList[0].startingAddress
          tvStartSub1.text = parentData.childOrderList[0].startingAddressDetail

          tvStart2.text =
            parentData.childOrderList[1].startCity + parentData.childOrderList[1].startDistrict + parentData.childOrderList[1].startTownShip + parentData.childOrderList[1].startingAddress
          tvStartSub2.text = parentData.childOrderList[1].startingAddressDetail

          // The drop-off shared by all children comes from the parent record.
          tvEnd.text = parentData.endCity + parentData.endDistrict + parentData.endTownShip + parentData.endingAddress
          tvEndSub.text = parentData.endingAddressDetail
        }
        3 -> {
          // Three pickups: the same pattern as two, with a third start row for child 2.
          val inf = inflater.inflate(R.layout.layout_order_item_3_to_1, null)
          //add view
          headerHolder.container.addView(inf)

          if (TextUtils.isEmpty(parentData.childOrderList[0].startDistrict)) {
            parentData.childOrderList[0].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[0].startTownShip)) {
            parentData.childOrderList[0].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[0].startingAddress)) {
            parentData.childOrderList[0].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[1].startDistrict)) {
            parentData.childOrderList[1].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[1].startTownShip)) {
            parentData.childOrderList[1].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[1].startingAddress)) {
            parentData.childOrderList[1].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[2].startDistrict)) {
            parentData.childOrderList[2].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[2].startTownShip)) {
            parentData.childOrderList[2].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[2].startingAddress)) {
            parentData.childOrderList[2].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[2].endDistrict)) {
            parentData.childOrderList[2].endDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[2].endTownShip)) {
            parentData.childOrderList[2].endTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[2].endingAddress)) {
            parentData.childOrderList[2].endingAddress = ""
          }

          //set data
          val tvStart1 = inf.findViewById<TextView>(R.id.tv_start_1)
          val tvStartSub1 = inf.findViewById<TextView>(R.id.tv_start_1_sub)

          val tvStart2 = inf.findViewById<TextView>(R.id.tv_start_2)
          val tvStartSub2 = inf.findViewById<TextView>(R.id.tv_start_2_sub)

          val tvStart3 = inf.findViewById<TextView>(R.id.tv_start_3)
          val tvStartSub3 = inf.findViewById<TextView>(R.id.tv_start_3_sub)

          val tvEnd = inf.findViewById<TextView>(R.id.tv_end_1)
          val tvEndSub = inf.findViewById<TextView>(R.id.tv_end_1_sub)

          tvStart1.text =
            parentData.childOrderList[0].startCity + parentData.childOrderList[0].startDistrict + parentData.childOrderList[0].startTownShip + parentData.childOrderList[0].startingAddress
          tvStartSub1.text = parentData.childOrderList[0].startingAddressDetail

          tvStart2.text =
            parentData.childOrderList[1].startCity + parentData.childOrderList[1].startDistrict + parentData.childOrderList[1].startTownShip + parentData.childOrderList[1].startingAddress
          tvStartSub2.text = parentData.childOrderList[1].startingAddressDetail

          tvStart3.text =
            parentData.childOrderList[2].startCity + parentData.childOrderList[2].startDistrict + parentData.childOrderList[2].startTownShip + parentData.childOrderList[2].startingAddress
          tvStartSub3.text = parentData.childOrderList[2].startingAddressDetail

          tvEnd.text = parentData.endCity + parentData.endDistrict + parentData.endTownShip + parentData.endingAddress
          tvEndSub.text = parentData.endingAddressDetail
        }
        else -> {
          // Reached for four or more children. Any child at index 4 or higher is left out of this
          // layout but still appears in the expanded panel.
          val inf = inflater.inflate(R.layout.layout_order_item_4_to_1, null)
          //add view
          headerHolder.container.addView(inf)

          if (TextUtils.isEmpty(parentData.childOrderList[0].startDistrict)) {
            parentData.childOrderList[0].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[0].startTownShip)) {
            parentData.childOrderList[0].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[0].startingAddress)) {
            parentData.childOrderList[0].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[1].startDistrict)) {
            parentData.childOrderList[1].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[1].startTownShip)) {
            parentData.childOrderList[1].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[1].startingAddress)) {
            parentData.childOrderList[1].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[2].startDistrict)) {
            parentData.childOrderList[2].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[2].startTownShip)) {
            parentData.childOrderList[2].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[2].startingAddress)) {
            parentData.childOrderList[2].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[3].startDistrict)) {
            parentData.childOrderList[3].startDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[3].startTownShip)) {
            parentData.childOrderList[3].startTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[3].startingAddress)) {
            parentData.childOrderList[3].startingAddress = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[3].endDistrict)) {
            parentData.childOrderList[3].endDistrict = ""
          }
          if (TextUtils.isEmpty(parentData.childOrderList[3].endTownShip)) {
            parentData.childOrderList[3].endTownShip = ""
          }

          if (TextUtils.isEmpty(parentData.childOrderList[3].endingAddress)) {
            parentData.childOrderList[3].endingAddress = ""
          }

          //set data
          val tvStart1 = inf.findViewById<TextView>(R.id.tv_start_1)
          val tvStartSub1 = inf.findViewById<TextView>(R.id.tv_start_1_sub)

          val tvStart2 = inf.findViewById<TextView>(R.id.tv_start_2)
          val tvStartSub2 = inf.findViewById<TextView>(R.id.tv_start_2_sub)

          val tvStart3 = inf.findViewById<TextView>(R.id.tv_start_3)
          val tvStartSub3 = inf.findViewById<TextView>(R.id.tv_start_3_sub)

          val tvStart4 = inf.findViewById<TextView>(R.id.tv_start_4)
          val tvStartSub4 = inf.findViewById<TextView>(R.id.tv_start_4_sub)

          val tvEnd = inf.findViewById<TextView>(R.id.tv_end_1)
          val tvEndSub = inf.findViewById<TextView>(R.id.tv_end_1_sub)

          tvStart1.text =
            parentData.childOrderList[0].startCity + parentData.childOrderList[0].startDistrict + parentData.childOrderList[0].startTownShip + parentData.childOrderList[0].startingAddress
          tvStartSub1.text = parentData.childOrderList[0].startingAddressDetail

          tvStart2.text =
            parentData.childOrderList[1].startCity + parentData.childOrderList[1].startDistrict + parentData.childOrderList[1].startTownShip + parentData.childOrderList[1].startingAddress
          tvStartSub2.text = parentData.childOrderList[1].startingAddressDetail

          tvStart3.text =
            parentData.childOrderList[2].startCity + parentData.childOrderList[2].startDistrict + parentData.childOrderList[2].startTownShip + parentData.childOrderList[2].startingAddress
          tvStartSub3.text = parentData.childOrderList[2].startingAddressDetail

          tvStart4.text =
            parentData.childOrderList[3].startCity + parentData.childOrderList[3].startDistrict + parentData.childOrderList[3].startTownShip + parentData.childOrderList[3].startingAddress
          tvStartSub4.text = parentData.childOrderList[3].startingAddressDetail

          tvEnd.text = parentData.endCity + parentData.endDistrict + parentData.endTownShip + parentData.endingAddress
          tvEndSub.text = parentData.endingAddressDetail
        }
      }
    } else {
      // Without child orders, the card shows the parent's own route using the one-to-one layout.
      // Unlike the one-child branch, it appends the street address to the main line.
      val inf = inflater.inflate(R.layout.layout_order_item_1_to_1,
        null)
      //add view
      headerHolder.container.addView(inf)
      //set data
      val tvStart = inf.findViewById<TextView>(R.id.tv_start_1)
      val tvStartSub = inf.findViewById<TextView>(R.id.tv_start_1_sub)


      val tvEnd = inf.findViewById<TextView>(R.id.tv_end_1)
      val tvEndSub = inf.findViewById<TextView>(R.id.tv_end_1_sub)

      tvStart.text =
        parentData.startCity + parentData.startDistrict + parentData.startTownShip + parentData.startingAddress
      tvStartSub.text = parentData.startingAddressDetail

      tvEnd.text = parentData.endCity + parentData.endDistrict + parentData.endTownShip + parentData.endingAddress
      tvEndSub.text = parentData.endingAddressDetail

    }
    //单独/拼单订单
    if (parentData.orderType == 2) {
      // Order type 2 gets a fixed label and no detail toggle. INVISIBLE keeps the toggle's space,
      // so the label row keeps its alignment.
      headerHolder.passengerNoIcon.visibility = View.VISIBLE
      headerHolder.passengerNoText.visibility = View.VISIBLE
      headerHolder.passengerNoText.text = "包车单"
      headerHolder.detailText.visibility = View.INVISIBLE
    } else {
      // The passenger icon and label are shown for every type other than 2 too; only the label
      // text and the toggle differ.
      headerHolder.passengerNoIcon.visibility = View.VISIBLE
      headerHolder.passengerNoText.visibility = View.VISIBLE
      // Type 3 shows the child count and the total passenger count. For example, 3 children and 5
      // passengers give a label with 3 and 5 inserted into the template.
      if (parentData.orderType == 3) {
        headerHolder.detailText.visibility = View.VISIBLE
        headerHolder.passengerNoText.text =
          "${parentData.childOrderList.size}单拼单 含${parentData.passengerCount}人"

        // The toggle only has a purpose when there is at least one child beyond the first; with a
        // single child, the detail text is removed from layout.
        if (parentData.childOrderList.size > 1) {
          headerHolder.detailText.visibility = View.VISIBLE
          // The click handler is attached on every bind, so each bind replaces the previous one
          // for this holder. The expanded flag lives in the section, not the holder, and is reset
          // to collapsed together with the drawable and extraContainer on each bind.
          headerHolder.detailText.onClick {
            // Each click flips the state. Collapsing only hides the panel, and its rows stay
            // attached until the next expand or bind clears them.
            if (expanded) {
              collapse(headerHolder)
            } else {
              // The second arrow drawable marks the expanded state; collapse puts the first one
              // back.
              headerHolder.detailText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                headerHolder.detailText.context.resources.getDrawable(R.mipmap.more2),
                null)
              expanded = true
              headerHolder.extraContainer.visibility = View.VISIBLE
              // The panel is rebuilt on every expand, so repeated toggling never duplicates rows.
              headerHolder.extraContainer.removeAllViews()
              // Index 0 is skipped because the first child is already drawn in the route layout
              // above. For 3 children this adds 2 rows, for children 1 and 2, each with its route
              // and passenger count.
              parentData.childOrderList.forEachIndexed { index, childData ->
                if (index > 0) {
                  val inf = inflater.inflate(R.layout.layout_order_item_child, null)
                  //set data
                  val tvStart = inf.findViewById<TextView>(R.id.tv_child_start)
                  val tvStartSub = inf.findViewById<TextView>(R.id.tv_child_start_subtitle)
                  val tvEnd = inf.findViewById<TextView>(R.id.tv_child_end)
                  val tvEndSub = inf.findViewById<TextView>(R.id.tv_child_end_subtitle)
                  // Child fields are concatenated without the null-to-empty guard used above, so
                  // only fields normalized earlier in this bind are protected.
                  val tvPass = inf.findViewById<TextView>(R.id.tv_child_passenger)

                  tvStart.text =
                    childData.startCity + childData.startDistrict + childData.startTownShip + childData.startingAddress
                  tvStartSub.text = childData.startingAddressDetail

                  tvEnd.text = childData.endCity + childData.endDistrict + childData.endTownShip + childData.endingAddress
                  tvEndSub.text = childData.endingAddressDetail
                  tvPass.text = "${childData.passengerCount}人"
                  //add view
                  headerHolder.extraContainer.addView(inf)
                }
              }
            }
          }
        } else {
          // One or zero children: there is nothing extra to show.
          headerHolder.detailText.visibility = View.GONE
        }
      } else {
        // Every type other than 2 and 3 is labeled as a single order with the parent's passenger
        // count, and has no toggle.
        headerHolder.detailText.visibility = View.GONE
        headerHolder.passengerNoText.text = "1单拼单 含${parentData.passengerCount}人"
      }
    }
    // 抢单按钮
    headerHolder.grabButton.onClick {
      // The handler is replaced on every bind, so a recycled holder always reports the order it
      // currently shows.
      listener.onOrderSelected(parentData)
    }
  }

  /**
   * Never called, because getContentItemsTotal returns 0.
   */
  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
  }

  /**
   * Required by the base class; no item rows are created while the count is 0.
   */
  override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
    return ItemViewHolder(view)
  }

  /** Hides the extra panel and shows the expand arrow. */
  private fun collapse(headerHolder: HeaderViewHolder) {
    // GONE, not INVISIBLE, so a collapsed card does not keep the panel's height.
    headerHolder.extraContainer.visibility = View.GONE
    headerHolder.detailText.setCompoundDrawablesRelativeWithIntrinsicBounds(
      null,
      null,
      headerHolder.detailText.context.resources.getDrawable(R.mipmap.more),
      null)
    // Keeps the flag consistent with the views; the bind path depends on this to reset state for
    // recycled holders.
    expanded = false
  }

  /**
   * Looks up each header view once, so binding never searches the view tree for these views. It is
   * an inner class, but its body reads nothing from the section.
   */
  inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rootView = view
    val topTips = rootView.findViewById<TextView>(R.id.tv_top_tips)
    val timeText = rootView.findViewById<TextView>(R.id.tv_time)
    val distanceText = rootView.findViewById<TextView>(R.id.tv_distance)
    val priceText = rootView.findViewById<TextView>(R.id.tv_price)
    val container = rootView.findViewById<LinearLayout>(R.id.container)
    val extraContainer = rootView.findViewById<LinearLayout>(R.id.ll_ext_container)
    val passengerNoIcon = rootView.findViewById<ImageView>(R.id.iv_passenger)
    val passengerNoText = rootView.findViewById<TextView>(R.id.tv_passenger)
    val detailText = rootView.findViewById<TextView>(R.id.tv_detail)
    val grabButton = rootView.findViewById<Button>(R.id.btn_grab)
  }

  /**
   * Minimal holder kept only to meet the Section contract; it stores the view and does nothing
   * else.
   */
  inner class ItemViewHolder : RecyclerView.ViewHolder {
    private val rootView: View

    constructor(view: View) : super(view) {
      rootView = view
    }
  }

  /**
   * Each string is expected to be a day part and a clock part separated by a space. When the day
   * parts match, only the end's clock part is appended. For example, "A 08:00" and "A 09:30" give
   * "A 08:00—09:30", while "A 08:00" and "B 09:30" give "A 08:00—B 09:30".
   */
  fun formatTimeRange(startingTime: String, lastStartingTime: String): String {
    val sArray = startingTime.split(" ")
    val eArray = lastStartingTime.split(" ")
    // Only the first two space-separated parts are used. When the day parts match,
    // lastStartingTime must contain a space, or eArray[1] throws IndexOutOfBoundsException.
    return if (sArray[0] == eArray[0]) {
      //同一天
      startingTime + "\u2014" + eArray[1].trim()
    } else {
      startingTime + "\u2014" + lastStartingTime
    }
  }

}
