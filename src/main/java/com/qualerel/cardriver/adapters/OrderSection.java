/*
 * Binds one order and, when expanded, its sub orders into a sectioned RecyclerView: the order
 * fills a header row and each sub order fills a content row. The section library asks
 * getContentItemsTotal() for the row count, creates holders through getHeaderViewHolder() and
 * getItemViewHolder(), then calls the two bind methods. The expanded flag decides whether any
 * content rows exist at all. Binding reads the order bean and its sub order list, sets texts and
 * visibilities, and wires click handlers that open a route screen, dial a number, or post a
 * join-switch request on RxBus.
 */
package com.qualerel.cardriver.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lib.core.track.Analytics;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.Utils;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.journey.JourneyRouteDrawActivity;
import com.qualerel.cardriver.activities.journey.JourneyRouteDrawPinCheActivity;
import com.qualerel.cardriver.net.reqbeans.OrderJoinSwitchReqBean;
import com.qualerel.cardriver.net.resbeans.MobileOrderListNewBean;
import com.qualerel.cardriver.net.resbeans.SubOrderNewBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 同一页面不同布局
 */

public class OrderSection extends Section {

    /**
     * Order shown in the header; the header click handlers read this field when they run, not when
     * they were attached.
     */
    private MobileOrderListNewBean order;
    /**
     * Only the value 1 lets the header show the driver price; any other value leaves the price
     * view INVISIBLE.
     */
    private int viewMode;
    /**
     * Drives the header phone text and each sub row's contact area, set on both branches wherever
     * it is used.
     */
    private boolean showContact; // 是否展示跟乘客联系
    SectionedRecyclerViewAdapter parentAdapter;
    /**
     * While false, getContentItemsTotal() reports zero, so only the header row is laid out; every
     * new section starts collapsed.
     */
    boolean expanded = false;

    /**
     * Never null after construction; indexed directly by the row position in
     * onBindItemViewHolder().
     */
    private List<SubOrderNewBean> subOrders;
    /**
     * Context used to inflate the header's address views and to dial numbers.
     */
    private Activity activity;

    /**
     * The order must be non-null, since its sub order list is read in this constructor.
     */
    public OrderSection(Activity activity, SectionedRecyclerViewAdapter parentAdapter,
                        MobileOrderListNewBean order, int viewMode, boolean showContact) {

        // The builder takes the layout used for each sub order row. The header layout is the order header.
        super(new SectionParameters.Builder(R.layout.item_order_section_sub)
                .headerResourceId(R.layout.item_order_section)
                .build());
        this.activity = activity;
        this.parentAdapter = parentAdapter;
        this.order = order;
        this.viewMode = viewMode;
        this.showContact = showContact;

        // Falling back to an empty list keeps getContentItemsTotal() and onBindItemViewHolder() from dereferencing null when the order
        // has no sub order list.
        if (order.getSubOrderList() != null) {
            this.subOrders = order.getSubOrderList();
        } else {
            this.subOrders = new ArrayList<>();
        }
    }


    /**
     * 子订单数量，未展开时为 0
     */
    @Override
    public int getContentItemsTotal() {
        // The row count comes from the list size, not from getSubOrderNum(), which the header
        // uses; three sub orders give 3 rows when expanded and 0 when collapsed.
        return expanded ? subOrders.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // The cast in onBindHeaderViewHolder() relies on this always being an OrderViewHolder.
        return new OrderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Same pairing for content rows, relied on by the cast in onBindItemViewHolder().
        return new SubOrderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // position is the index among this section's content rows, which matches the list index
        // because the row count equals subOrders.size() while expanded.
        SubOrderNewBean subOrderNewBean = subOrders.get(position);

        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (subOrderNewBean != null) {
            SubOrderViewHolder holder = (SubOrderViewHolder) viewHolder;
            // 设置用车时间
            if (EmptyUtils.isNotEmpty(subOrderNewBean.getUseTime()) && EmptyUtils.isNotEmpty(subOrderNewBean.getLastUseTime())) {
                // Reached only when both times are present; otherwise useTimeText keeps its
                // earlier text.
                String startTime = ClickUtils.formatMonthDayTime(subOrderNewBean.getUseTime());
                String endTime = ClickUtils.formatMonthDayTime(subOrderNewBean.getLastUseTime());

                holder.useTimeText.setText(startTime + " - " + endTime);
            }

            // Visibility is set on both branches so a recycled row never keeps the previous
            // setting.
            if (showContact) {
                holder.contactLayout.setVisibility(View.VISIBLE);
            }else{
                holder.contactLayout.setVisibility(View.GONE);
            }

            //设置支付状态
            if ((subOrderNewBean.getPayStatus()) == 2) {
                // Pay status 2 shows the amount to collect from getShouldPayPrice(), status 5 the
                // amount still due from getPartShouldPayPrice(), and any other status hides the
                // line.
                holder.offlinePayText.setVisibility(View.VISIBLE);
                holder.offlinePayText.setText("线下支付单,需代收" + subOrderNewBean.getShouldPayPrice() + "元");
            } else if (subOrderNewBean.getPayStatus() == 5) {
                holder.offlinePayText.setVisibility(View.VISIBLE);
                holder.offlinePayText.setText("乘客需补差" + subOrderNewBean.getPartShouldPayPrice() + "元,请提醒乘客进行支付");
            } else {
                holder.offlinePayText.setVisibility(View.GONE);
            }


            // Only the last four characters are shown: "12345678901" has length 11, substring(7)
            // gives "8901", so the text is "尾号8901"; a telephone of four characters or fewer is
            // shown whole.
            if (!TextUtils.isEmpty(subOrderNewBean.getTelephone())) {
                if (subOrderNewBean.getTelephone().length() > 4) {
                    holder.phoneText.setText("尾号" + subOrderNewBean.getTelephone().substring(subOrderNewBean.getTelephone().length() - 4));
                } else {
                    holder.phoneText.setText("尾号" + subOrderNewBean.getTelephone());
                }
            }
            // The listener is replaced on every bind and captures this row's bean, so a reused
            // view dials the sub order it currently shows. Statuses 2, 7 and 8, the ones labelled
            // cancelled below, make the tap do nothing; otherwise the virtual number is dialed
            // when present and the real telephone only when it is empty.
            holder.contactLayout.setOnClickListener((view) -> {
                if (subOrderNewBean.getStatus() != 2 && subOrderNewBean.getStatus() != 7 && subOrderNewBean.getStatus() != 8) {
                    if (TextUtils.isEmpty(subOrderNewBean.getVirtualNo())) {
                        ClickUtils.callPhone(activity, subOrderNewBean.getTelephone());
                    } else {
                        ClickUtils.callPhone(activity, subOrderNewBean.getVirtualNo());
                    }
                }
            });
            // The phone icon follows the same three statuses, so it disappears exactly when
            // tapping would do nothing.
            if (subOrderNewBean.getStatus() == 2 || subOrderNewBean.getStatus() == 7 || subOrderNewBean.getStatus() == 8) {
                holder.phoneIcon.setVisibility(View.GONE);
            } else {
                holder.phoneIcon.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(subOrderNewBean.getComment())) {
                holder.remarksText.setVisibility(View.VISIBLE);
                holder.remarksText.setText("备注:" + subOrderNewBean.getComment());
            } else {
                holder.remarksText.setVisibility(View.GONE);
            }


            // 设置上车地点
            holder.startAddressText.setText(subOrderNewBean.getStartAddress());
            // 设置下车地点
            holder.endAddressText.setText(subOrderNewBean.getEndAddress());
            // 设置状态
            if (EmptyUtils.isNotEmpty(subOrderNewBean.getStatus())) {
                // Statuses 2, 7 and 8 read as cancelled; status 4 with driving status 2 reads as
                // picked up, and with -1, 0 or 1 as waiting. A passenger count above zero is added
                // on a second line, e.g. 2 gives "已接车\n2乘客". Any other combination sets no text,
                // leaving the previous one.
                if (subOrderNewBean.getStatus() == 2 || subOrderNewBean.getStatus() == 7 || subOrderNewBean.getStatus() == 8) {
                    if (subOrderNewBean.getPassergerNo() > 0) {
                        holder.statusText.setText("已取消\n" + subOrderNewBean.getPassergerNo() + "乘客");
                    } else {
                        holder.statusText.setText("已取消");
                    }
                } else if (subOrderNewBean.getStatus() == 4 && subOrderNewBean.getDrivingStatus() != null) {
                    // getDrivingStatus() is compared with == only after the null check above,
                    // because the comparison unboxes it.
                    if (subOrderNewBean.getDrivingStatus() == 2) {
                        if (subOrderNewBean.getPassergerNo() > 0) {
                            holder.statusText.setText("已接车\n" + subOrderNewBean.getPassergerNo() + "乘客");
                        } else {
                            holder.statusText.setText("已接车");
                        }
                    } else if (subOrderNewBean.getDrivingStatus() == -1 || subOrderNewBean.getDrivingStatus() == 0 || subOrderNewBean.getDrivingStatus() == 1) {
                        if (subOrderNewBean.getPassergerNo() > 0) {
                            holder.statusText.setText("待接车\n" + subOrderNewBean.getPassergerNo() + "乘客");
                        } else {
                            holder.statusText.setText("待接车");
                        }
                    }
                }
            }

        }
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because getHeaderViewHolder() returns an OrderViewHolder for every
        // header.
        OrderViewHolder viewHolder = (OrderViewHolder) holder;

        // Order type 3 opens JourneyRouteDrawPinCheActivity and every other type
        // JourneyRouteDrawActivity.
        viewHolder.expandLayout.setOnClickListener((view) -> {
            Intent intent;
            // 拼车订单
            if (EmptyUtils.isNotEmpty(order.getOrderType()) && order.getOrderType() == 3) {
                intent = new Intent(holder.itemView.getContext(), JourneyRouteDrawPinCheActivity.class);
            } else {
                intent = new Intent(holder.itemView.getContext(), JourneyRouteDrawActivity.class);
            }
            // The extras are attached only when both order number and type are present; otherwise
            // a toast is shown and the activity is still started without them.
            if (EmptyUtils.isNotEmpty(order.getOrderNo()) && EmptyUtils.isNotEmpty(order.getOrderType())) {
                intent.putExtra("orderNo", order.getOrderNo());
                intent.putExtra("orderType", order.getOrderType());
            } else {
                ToastUtils2.showShort("需要传递的参数为空");
            }
            holder.itemView.getContext().startActivity(intent);

            // The tap is recorded twice: under "category_order_click" with the order number, then
            // as a MobclickAgent event.
            Analytics.getInstance(Utils.getApp()).track("category_order_click",order.getOrderNo());

            MobclickAgent.onEvent(Utils.getApp(),"消息列表Item点击");

        });
        // 设置状态
        viewHolder.statusText.setText(ClickUtils.getOrderStatusText(order.getStatus(),order.getDrivingStatus()));
        // The join switch appears only when canInsertShow is 1, the type is not 2, the status is 4
        // and the driving status is -1; its checked state mirrors getCanInsert() == 1.
        if(order.getCanInsertShow()==1 && order.getOrderType()!=2 && order.getStatus() == 4 && order.getDrivingStatus() == -1){
            viewHolder.joinSwitch.setVisibility(View.VISIBLE);
            if(order.getCanInsert()==1){
                viewHolder.joinSwitch.setChecked(true);
            }else{
                viewHolder.joinSwitch.setChecked(false);
            }
            // Toggling sends nothing itself: it posts an OrderJoinSwitchReqBean on RxBus for
            // whatever subscribes. For type 3 the order number goes in joinNo, otherwise in
            // orderNo; status is 1 when switched on and 0 when off.
            viewHolder.joinSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                OrderJoinSwitchReqBean orderJoinSwitchReqBean = new OrderJoinSwitchReqBean();
                if(order.getOrderType() == 3){
                    orderJoinSwitchReqBean.setJoinNo(order.getOrderNo());
                }else{
                    orderJoinSwitchReqBean.setOrderNo(order.getOrderNo());
                }
                if (isChecked) {
                    orderJoinSwitchReqBean.setStatus(1);
                } else {
                    orderJoinSwitchReqBean.setStatus(0);
                }

                RxBus.getInstance().post(orderJoinSwitchReqBean);

            });

        }else{
            viewHolder.joinSwitch.setVisibility(View.GONE);
        }

        // In view mode 1 a positive driver price is shown with a smaller currency sign: 35.5
        // becomes "¥35.5" and the span from index 0 to 1 shrinks only "¥" to 80%. INVISIBLE rather
        // than GONE keeps the view's space in the layout.
        if(viewMode == 1){
            if(EmptyUtils.isNotEmpty(order.getDriverOrderPrice()) && order.getDriverOrderPrice() > 0d){
                viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                SpannableString s = new SpannableString("¥" + order.getDriverOrderPrice());

                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);

                s.setSpan(sizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.totalPriceText.setText(s);
            }else{
                viewHolder.totalPriceText.setVisibility(View.INVISIBLE);
            }
        }else{
            viewHolder.totalPriceText.setVisibility(View.INVISIBLE);
        }

        // Defaults to 0 and feeds the pool label below; the type 3 branch later reassigns it from
        // getSubOrderNum().
        int subOrderCount = 0;
        if (order != null) {
            subOrderCount = order.getSubOrderNum();
        }

        // A passenger count of 3 gives the label plus " - 3位乘客"; zero or less leaves just the
        // label.
        if(order.getPassergerNo() > 0){
            viewHolder.upTimeText.setText(ClickUtils.getPoolTypeLabel(subOrderCount, order.getOrderType()) + " - " + order.getPassergerNo() + "位乘客");
        }else{
            viewHolder.upTimeText.setText(ClickUtils.getPoolTypeLabel(subOrderCount, order.getOrderType()));
        }

        // Status 4 colours the distance text red (#ff5346); any other status, or none, uses grey
        // (#666666).
        if (EmptyUtils.isNotEmpty(order.getStatus()) && order.getStatus() == 4) {
            viewHolder.distanceText.setTextColor(Color.parseColor("#ff5346"));
        } else {
            viewHolder.distanceText.setTextColor(Color.parseColor("#666666"));
        }
        // 设置上车时间
        if (EmptyUtils.isNotEmpty(order.getUseTime()) && EmptyUtils.isNotEmpty(order.getLastUseTime())) {
            // Set only when both times exist; otherwise the recycled header keeps its earlier
            // text.
            String startTime = ClickUtils.formatMonthDayTime(order.getUseTime());
            String endTime = ClickUtils.formatMonthDayTime(order.getLastUseTime());
            viewHolder.useTimeText.setText(startTime + " - " + endTime);
        }

        // Model name plus a seat suffix: name "A" with model id 5 gives "A-7座", any other id
        // "A-5座", no id just "A"; a missing name with id 5 gives "-7座".
        String carModeName = "";
        if (EmptyUtils.isNotEmpty(order.getCarModelName())) {
            carModeName = order.getCarModelName();
        }
        if (EmptyUtils.isNotEmpty(order.getCarModelId())) {
            if (order.getCarModelId() == 5) {
                carModeName += "-7座";
            } else {
                carModeName += "-5座";
            }
        }
        viewHolder.carModelText.setText(carModeName);

        // 设置备注
        if(order.getSubOrderNum() <= 0 && !TextUtils.isEmpty(order.getComment())){
            // The header shows its own remark only when the order reports no sub orders; otherwise
            // the remark is hidden here and the sub rows show theirs.
            viewHolder.remarksText.setVisibility(View.VISIBLE);
            viewHolder.remarksText.setText("备注:" + order.getComment());
        }else{
            viewHolder.remarksText.setVisibility(View.GONE);
        }

        // Same last-four masking as the sub rows, also limited to orders without sub orders.
        if(order.getSubOrderNum() <= 0 && !TextUtils.isEmpty(order.getTelephone())){
            if(order.getTelephone().length() > 4){
                viewHolder.phoneText.setText("尾号" + order.getTelephone().substring(order.getTelephone().length() - 4));
            }else{
                viewHolder.phoneText.setText("尾号" + order.getTelephone());
            }
        }

        // 拼车
        if(order.getOrderType() == 3){
            // For type 3 the offline pay line and phone are hidden and passenger info shown by
            // default; the address area is then rebuilt from the sub order count.
            viewHolder.offlinePayText.setVisibility(View.GONE);
            viewHolder.phoneText.setVisibility(View.GONE);
            viewHolder.passengerInfoText.setVisibility(View.VISIBLE);

            if(EmptyUtils.isNotEmpty(order.getSubOrderNum())){
                LayoutInflater inflater = LayoutInflater.from(activity);
                View subView = null;
                subOrderCount = order.getSubOrderNum();
                // Counts 1 to 4 each inflate a layout with that many address slots. Count 1 uses
                // the order's own start and end; counts 2 to 4 read start addresses from
                // getSubOrderList() by index, so the list must hold at least that many entries.
                // Any other count leaves addressLayout with the views from its previous bind.
                switch (subOrderCount){
                    case 1:
                        // Inflated with a null parent, so the layout root's own layout params are
                        // dropped and addView() applies the container's defaults.
                        subView = inflater.inflate(R.layout.item_order_pinche_view_oneaddress, null);
                        TextView firstAddress = subView.findViewById(R.id.txt_first_address);
                        TextView lastAddress = subView.findViewById(R.id.txt_last_address);
                        if(EmptyUtils.isNotEmpty(order.getStartAddress())){
                            firstAddress.setText(order.getStartAddress());
                        }
                        if(EmptyUtils.isNotEmpty(order.getEndAddress())){
                            lastAddress.setText(order.getEndAddress());
                        }
                        // Clearing first matters because the holder is reused across binds;
                        // without it, address views would pile up in the same container.
                        viewHolder.addressLayout.removeAllViews();
                        viewHolder.addressLayout.addView(subView);

                        // Only the single-sub-order case restores the phone per showContact and
                        // hides passenger info, undoing the type 3 defaults set above.
                        if (showContact) {
                            viewHolder.phoneText.setVisibility(View.VISIBLE);
                        }else{
                            viewHolder.phoneText.setVisibility(View.GONE);
                        }
                        viewHolder.passengerInfoText.setVisibility(View.GONE);

                        break;
                    case 2:
                        subView = inflater.inflate(R.layout.item_order_pinche_view_twoaddress, null);
                        firstAddress = subView.findViewById(R.id.txt_first_address);
                        lastAddress = subView.findViewById(R.id.txt_last_address);
                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(0))){
                            firstAddress.setText(order.getSubOrderList().get(0).getStartAddress());
                        }
                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(1))){
                            lastAddress.setText(order.getSubOrderList().get(1).getStartAddress());
                        }
                        viewHolder.addressLayout.removeAllViews();
                        viewHolder.addressLayout.addView(subView);
                        break;
                    case 3:
                        subView = inflater.inflate(R.layout.item_order_pinche_view_threeaddress, null);
                        firstAddress = subView.findViewById(R.id.txt_first_address);
                        lastAddress = subView.findViewById(R.id.txt_last_address);
                        TextView centerAddress = subView.findViewById(R.id.txt_second_address);
                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(0))){
                            firstAddress.setText(order.getSubOrderList().get(0).getStartAddress());
                        }
                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(1))){
                            lastAddress.setText(order.getSubOrderList().get(1).getStartAddress());
                        }
                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(2))){
                            centerAddress.setText(order.getSubOrderList().get(2).getStartAddress());
                        }
                        viewHolder.addressLayout.removeAllViews();
                        viewHolder.addressLayout.addView(subView);
                        break;
                    case 4:
                        subView = inflater.inflate(R.layout.item_order_pinche_view_fouraddress, null);
                        firstAddress = subView.findViewById(R.id.txt_first_address);
                        lastAddress = subView.findViewById(R.id.txt_last_address);
                        TextView secondAddress = subView.findViewById(R.id.txt_second_address);
                        TextView thirdAddress = subView.findViewById(R.id.txt_third_address);
                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(0))){
                            firstAddress.setText(order.getSubOrderList().get(0).getStartAddress());
                        }
                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(1))){
                            lastAddress.setText(order.getSubOrderList().get(1).getStartAddress());
                        }
                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(2))){
                            secondAddress.setText(order.getSubOrderList().get(2).getStartAddress());
                        }

                        if(EmptyUtils.isNotEmpty(order.getSubOrderList().get(3))){
                            thirdAddress.setText(order.getSubOrderList().get(3).getStartAddress());
                        }
                        viewHolder.addressLayout.removeAllViews();
                        viewHolder.addressLayout.addView(subView);
                        break;
                }

            }

        } else{
            // Every order that is not type 3 shows one start and end pair from the order itself,
            // then applies the same pay status rules as the sub rows.
            View subView;
            LayoutInflater inflater = LayoutInflater.from(activity);
            subView = inflater.inflate(R.layout.item_order_pinche_view_oneaddress, null);
            TextView firstAddress = subView.findViewById(R.id.txt_first_address);
            TextView lastAddress = subView.findViewById(R.id.txt_last_address);
            if(EmptyUtils.isNotEmpty(order.getStartAddress())){
                firstAddress.setText(order.getStartAddress());
            }
            if(EmptyUtils.isNotEmpty(order.getEndAddress())){
                lastAddress.setText(order.getEndAddress());
            }
            viewHolder.addressLayout.removeAllViews();
            viewHolder.addressLayout.addView(subView);

            if (order.getPayStatus() == 2) {
                viewHolder.offlinePayText.setVisibility(View.VISIBLE);
                viewHolder.offlinePayText.setText("线下支付单,需代收" + order.getShouldPayPrice() + "元");
            } else if (order.getPayStatus() == 5) {
                viewHolder.offlinePayText.setVisibility(View.VISIBLE);
                viewHolder.offlinePayText.setText("乘客需补差" + order.getPartShouldPayPrice() + "元,请提醒乘客进行支付");
            } else {
                viewHolder.offlinePayText.setVisibility(View.GONE);
            }

            if (showContact) {
                viewHolder.phoneText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.phoneText.setVisibility(View.GONE);
            }
            viewHolder.passengerInfoText.setVisibility(View.GONE);
        }

        // Unlike the sub rows, a tap on a cancelled order (status 2, 7 or 8) shows a toast;
        // otherwise the virtual number is dialed, falling back to the telephone when it is empty.
        viewHolder.phoneText.setOnClickListener((view) -> {
            if (order.getStatus() == 2 || order.getStatus() == 7 || order.getStatus() == 8) {
                ToastUtils2.showShort("订单已取消");
            } else {
                if (TextUtils.isEmpty(order.getVirtualNo())) {
                    ClickUtils.callPhone(activity, order.getTelephone());
                } else {
                    ClickUtils.callPhone(activity, order.getVirtualNo());
                }
            }
        });
        // The dropdown listener gets this section and the header holder; getContentItemsTotal()
        // reports rows only while expanded is true.
        viewHolder.dropdownLayout.setOnClickListener(new ToggleExpandListener(this,viewHolder));
    }


    /**
     * Inner class so the bind methods can read its private views directly; every header view is
     * looked up once per created holder and only updated on bind.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private TextView statusText;
        private LinearLayout expandLayout;
        private TextView distanceText;
        private TextView totalPriceText; // 实际订单总价
        private TextView useTimeText; // 时间
        TextView passengerInfoText; // 乘客信息
        private TextView phoneText;
        private View divider; // 分割线

        private RelativeLayout dropdownLayout;

        private TextView upTimeText;
        private LinearLayout addressLayout;

        private TextView carModelText; // 车辆规格
        private TextView offlinePayText; //　线下支付单

        private Switch joinSwitch;

        private TextView remarksText; // 包车备注

        /**
         * Holds references into the header layout given in the constructor, so each id must exist
         * there.
         */
        OrderViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // 类型
            statusText = itemView.findViewById(R.id.txt_itemorder_status);

            expandLayout = itemView.findViewById(R.id.lin_itemorder_expand);

            // 上车时间
            upTimeText = itemView.findViewById(R.id.txt_itemorder_uptime);

            // 行程总公里
            distanceText = (TextView) itemView.findViewById(R.id.txt_itemorder_up_distance);
            totalPriceText = (TextView) itemView.findViewById(R.id.txt_itemorder_total_price);
            // 乘客最近上车时间
            useTimeText = (TextView) itemView.findViewById(R.id.txt_itemorder_passenger_uptime);

            passengerInfoText = (TextView) itemView.findViewById(2131296533);

            phoneText = (TextView) itemView.findViewById(R.id.txt_itemorder_book_user);

            divider = itemView.findViewById(R.id.section_view_divider);

            // 展开
            dropdownLayout = itemView.findViewById(R.id.rel_itemorder_dropdown);

            addressLayout = itemView.findViewById(R.id.lin_itemorder_list);

            carModelText = (TextView) itemView.findViewById(R.id.txt_itemorder_userDesc);

            offlinePayText = itemView.findViewById(R.id.txt_item_lowline_paySingle);

            joinSwitch = (Switch) itemView.findViewById(R.id.sw_item_order_isjoin);

            remarksText = (TextView) itemView.findViewById(R.id.txt_item_order_remarks);

        }
    }

    /**
     * Looked up once per created row view; onBindItemViewHolder() only sets values and listeners
     * on these references.
     */
    private class SubOrderViewHolder extends RecyclerView.ViewHolder {

        private final View itemRoot;
        private Context context;
        private View topDivider;
        private TextView useTimeText;
        private TextView phoneText;
        private ImageView phoneIcon;
        private TextView startAddressText;
        private TextView endAddressText;
        private TextView statusText;
        private LinearLayout contactLayout;
        private TextView offlinePayText; // 线下支付人
        private TextView remarksText; //备注
        /**
         * Each id must exist in the sub order layout passed to the section builder, since the bind
         * code uses the results without null checks.
         */
        SubOrderViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            itemRoot = itemView;
            topDivider = itemView.findViewById(R.id.section_view_divider_top);
            useTimeText = (TextView) itemView.findViewById(R.id.txt_itemorder_selesction_uptime);
            phoneText = (TextView) itemView.findViewById(R.id.txt_itemorder_passenger_phone);
            phoneIcon = itemView.findViewById(R.id.img_itemorder_selection_phone);

            startAddressText = (TextView) itemView.findViewById(R.id.txt_itemorder_selection_uppoint);
            endAddressText = (TextView) itemView.findViewById(R.id.txt_itemorder_selection_downpoint);
            statusText = itemView.findViewById(R.id.txt_order_selection_mileages);

            contactLayout = itemView.findViewById(R.id.rlyt_itemorder_selection_bottom);

            offlinePayText = itemView.findViewById(R.id.txt_itemorder_selection_xiexiapay);

            remarksText = itemView.findViewById(R.id.txt_itemorder_selection_remarks);
        }
    }
}
