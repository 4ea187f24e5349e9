/*
 * Renders one order as a section of a sectioned RecyclerView: a header row that summarises the
 * order and, while expanded, one content row per sub-order. The constructor keeps the order, its
 * sub-order list (or an empty list) and two display settings, and the bind methods read these on
 * every bind. The package-visible expanded flag is the state shared with the click listener on the
 * header's detail area. getContentItemsTotal reads that flag, so the parent adapter must be
 * notified after it changes before rows appear or vanish. mode decides whether the driver price
 * shows, and showCallButton decides whether call actions show in the header and in sub-order rows.
 */
package com.qualerel.cardriver.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.Utils;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.journey.JourneyRouteDrawActivity;
import com.qualerel.cardriver.activities.journey.JourneyRouteDrawPinCheActivity;
import com.qualerel.cardriver.net.resbeans.MobileOrderListBean;
import com.qualerel.cardriver.net.resbeans.SubOrderBean;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends Section {

    /**
     * Governs two places: the header call button on single-route orders and the action layout of
     * every sub-order row.
     */
    private boolean showCallButton;
    Activity activity;
    SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Starts false, so a new section reports no content rows until the detail area is clicked; it
     * is package-visible so a listener in the same package can flip it.
     */
    boolean expanded = false;
    /**
     * Never null after construction: it is either the order's own list or a new empty list.
     */
    private List<SubOrderBean> subOrders;

    private MobileOrderListBean order;

    /**
     * 为1时显示司机订单价
     */
    private int mode;


    public OrderListAdapter(Activity activity, SectionedRecyclerViewAdapter sectionAdapter, MobileOrderListBean order, int mode, boolean showCallButton) {
        // Fixed layouts: the library inflates the header layout for this section and the item
        // layout once per row that getContentItemsTotal reports.
        super(new SectionParameters.Builder(R.layout.handle_order_content_item).headerResourceId(R.layout.handle_order_head_normal_item).build());
        this.activity = activity;
        this.sectionAdapter = sectionAdapter;
        this.order = order;
        this.mode = mode;
        this.showCallButton = showCallButton;

        //加载行程详情
        if (order.getSubOrderList() != null) {
            // The empty-list fallback lets getContentItemsTotal and onBindItemViewHolder use
            // subOrders without null checks.
            subOrders = order.getSubOrderList();
        } else {
            subOrders = new ArrayList<>();
        }

    }


    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // onBindHeaderViewHolder casts the holder back to OrderViewHolder, so this must stay the
        // header holder type.
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder viewHolder) {

        OrderViewHolder holder = (OrderViewHolder) viewHolder;

        // The listener reads the order field at click time, so it acts on the order this section
        // holds and not on the order that was first bound to a recycled view.
        holder.headerLayout.setOnClickListener(view -> {
            Intent intent;
            // Order type 3 opens JourneyRouteDrawPinCheActivity, and any other or empty type opens
            // JourneyRouteDrawActivity.
            if (EmptyUtils.isNotEmpty(order.getOrderType()) && order.getOrderType() == 3) {
                intent = new Intent(viewHolder.itemView.getContext(), JourneyRouteDrawPinCheActivity.class);
            } else {
                intent = new Intent(viewHolder.itemView.getContext(), JourneyRouteDrawActivity.class);
            }
            // Both extras are added only when the order number and the type are both non-empty;
            // otherwise a toast is shown and the activity is still launched without extras.
            if (EmptyUtils.isNotEmpty(order.getOrderNo()) && EmptyUtils.isNotEmpty(order.getOrderType())) {
                intent.putExtra("orderNo", order.getOrderNo());
                intent.putExtra("orderType", order.getOrderType());
            } else {
                ToastUtils2.showShort("需要传递的参数为空");
            }
            viewHolder.itemView.getContext().startActivity(intent);

            //统计：消息列表Item点击
            lib.core.track.Analytics.getInstance(Utils.getApp()).track("category_order_click", order.getOrderNo());
            // Together with the tracking call just above, each header click records two analytics
            // events after the launch: one keyed by the order number and one Umeng count event.
            MobclickAgent.onEvent(Utils.getApp(), "消息列表Item点击");

        });

        // The status label comes from both status and drivingStatus, so two orders with the same
        // status can show different text.
        holder.orderStatusText.setText(ClickUtils.getOrderStatusText(order.getStatus(), order.getDrivingStatus()));

        // A payment note shows only for statuses other than 2, 7 and 8, and only when the order
        // has no sub-orders (subOrderNum ≤ 0). System-outside payment is tested first, so an order
        // flagged both ways shows only that text. Example: status 4, systemOutPay true,
        // subOrderNum 0 gives the system-outside text with payPrice appended before 元.
        if (order.getStatus() != 2
                && order.getStatus() != 7
                && order.getStatus() != 8
                && order.isSystemOutPay()
                && order.getSubOrderNum() <= 0) {
            holder.payText.setVisibility(View.VISIBLE);
            holder.payText.setText("系统外支付" + order.getPayPrice() + "元");
        } else if (order.getStatus() != 2
                && order.getStatus() != 7
                && order.getStatus() != 8
                && order.isCashPay()
                && order.getSubOrderNum() <= 0) {
            holder.payText.setVisibility(View.VISIBLE);
            holder.payText.setText("现金支付" + order.getPayPrice() + "元");
        } else {
            holder.payText.setVisibility(View.GONE);
        }

        // Only mode 1 can show the driver price, and only when it is present and above zero.
        if (mode == 1) {
            if (EmptyUtils.isNotEmpty(order.getDriverOrderPrice()) && order.getDriverOrderPrice() > 0) {
                holder.priceText.setVisibility(View.VISIBLE);
                SpannableString ss = new SpannableString("¥" + order.getDriverOrderPrice());
                // The span runs from index 0 to 1, so only the leading ¥ sign is drawn at 0.8 size
                // and the digits keep full size.
                ss.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceText.setText(ss);
            } else {
                // INVISIBLE, unlike the GONE used for the other fields, keeps the price's space in
                // the header layout.
                holder.priceText.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.priceText.setVisibility(View.INVISIBLE);
        }

        // Reset to hidden on every bind, whatever a recycled holder showed before.
        holder.hiddenLayout.setVisibility(View.GONE);

        // Defaults to 0 and feeds the pool-type label below.
        int subOrderNum = 0;
        if (order != null) {
            subOrderNum = order.getSubOrderNum();
        } else {
            subOrderNum = 0;
        }

        // With passengers present the label gets a count suffix. Example: 2 passengers gives the
        // label, then " - 2", then 位乘客.
        if (order.getPassergerNo() > 0) {
            holder.payTypeText.setText(ClickUtils.getPoolTypeLabel(subOrderNum, order.getOrderType()) + " - " + order.getPassergerNo() + "位乘客");
        } else {
            holder.payTypeText.setText(ClickUtils.getPoolTypeLabel(subOrderNum, order.getOrderType()));
        }

        // useTimeText takes one colour for status 4 and a grey for any other or empty status.
        if (EmptyUtils.isNotEmpty(order.getStatus()) && order.getStatus() == 4) {
            holder.useTimeText.setTextColor(Color.parseColor("#ff5346"));
        } else {
            holder.useTimeText.setTextColor(Color.parseColor("#666666"));
        }

        // The range is written only when both timestamps exist, and each end is formatted as
        // month, day and time.
        if (EmptyUtils.isNotEmpty(order.getUseTime()) && EmptyUtils.isNotEmpty(order.getLastUseTime())) {
            String userTime = ClickUtils.formatMonthDayTime(order.getUseTime());
            String lastUserTime = ClickUtils.formatMonthDayTime(order.getLastUseTime());

            holder.timeRangeText.setText(userTime + " - " + lastUserTime);
        }

        // Builds the car label from the model name plus a seat suffix. Example: model id 5 with
        // name X gives "X-7座", and any other id gives "X-5座". A missing name leaves just the
        // suffix.
        String carModelShow = "";
        if (EmptyUtils.isNotEmpty(order.getCarModelName())) {
            carModelShow = order.getCarModelName();
        }
        if (EmptyUtils.isNotEmpty(order.getCarModelId())) {
            if (order.getCarModelId() == 5) {
                carModelShow += "-7座";
            } else {
                carModelShow += "-5座";
            }
        }
        holder.carModelText.setText(carModelShow);

        //司机订单价  平台奖励金额  底部的分割线
        if (EmptyUtils.isNotEmpty(order.getDriverBasicOrderPrice()) && order.getDriverBasicOrderPrice() > 0) {
            holder.basicPriceText.setText("订单金额:¥" + order.getDriverBasicOrderPrice());
            holder.basicPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.basicPriceText.setVisibility(View.GONE);
        }
        if (EmptyUtils.isNotEmpty(order.getPlatformRewardOrderPrice()) && order.getPlatformRewardOrderPrice() > 0) {
            holder.rewardPriceText.setText("平台奖励:¥" + order.getPlatformRewardOrderPrice());
            holder.rewardPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.rewardPriceText.setVisibility(View.GONE);
        }
        // The divider shows only when both breakdown lines are visible. It reads the visibility
        // that the two blocks above just set, so it must stay after them.
        if (holder.basicPriceText.getVisibility() == View.VISIBLE && holder.rewardPriceText.getVisibility() == View.VISIBLE) {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }

        // Type 3 orders start with the call button hidden and the expand caption shown. Only the
        // one-sub-order case below switches them back, so multi-stop orders expand instead of
        // offering a call.
        if (order.getOrderType() == 3) {
            holder.callButton.setVisibility(View.GONE);
            holder.expandText.setVisibility(View.VISIBLE);
            if (EmptyUtils.isNotEmpty(order.getSubOrderNum())) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                // The route layout is chosen by sub-order count. Counts outside 1 to 4 leave the
                // container's children as they are.
                switch (order.getSubOrderNum()) {
                    default:
                        break;
                    case 1:
                        // With one sub-order the route uses the order's own start and end
                        // addresses, as in the non-type-3 branch.
                        View view1 = inflater.inflate(R.layout.layout_sub_order_item1, null);
                        TextView start1 = view1.findViewById(R.id.tv_start_point);
                        TextView end1 = view1.findViewById(R.id.tv_end_point);
                        if (EmptyUtils.isNotEmpty(order.getStartAddress())) {
                            start1.setText(order.getStartAddress());
                        }
                        if (EmptyUtils.isNotEmpty(order.getEndAddress())) {
                            end1.setText(order.getEndAddress());
                        }
                        // The container is cleared before adding, because holders are recycled and
                        // would otherwise pile up routes from earlier binds.
                        holder.subOrderContainer.removeAllViews();
                        holder.subOrderContainer.addView(view1);
                        if (showCallButton) {
                            holder.callButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.callButton.setVisibility(View.GONE);
                        }
                        holder.expandText.setVisibility(View.GONE);
                        break;
                    case 2:
                        // With two sub-orders the start and end views both show pickup points: the
                        // start address of sub-order 0 and the start address of sub-order 1.
                        View view2 = inflater.inflate(R.layout.layout_sub_order_item2, null);
                        TextView start2 = view2.findViewById(R.id.tv_start_point);
                        TextView end2 = view2.findViewById(R.id.tv_end_point);
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(0))) {
                            start2.setText(order.getSubOrderList().get(0).getStartAddress());
                        }
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(1))) {
                            end2.setText(order.getSubOrderList().get(1).getStartAddress());
                        }
                        holder.subOrderContainer.removeAllViews();
                        if (view2 != null) {
                            holder.subOrderContainer.addView(view2);
                        }
                        break;
                    case 3:
                        // With three sub-orders, index 0 goes to the start view, index 1 to the
                        // end view and index 2 to the middle view, each using that sub-order's
                        // start address.
                        View view3 = inflater.inflate(R.layout.layout_sub_order_item3, null);
                        TextView start3 = view3.findViewById(R.id.tv_start_point);
                        TextView end3 = view3.findViewById(R.id.tv_end_point);
                        TextView middle3 = view3.findViewById(R.id.tv_middle_point);
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(0))) {
                            start3.setText(order.getSubOrderList().get(0).getStartAddress());
                        }
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(1))) {
                            end3.setText(order.getSubOrderList().get(1).getStartAddress());
                        }
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(2))) {
                            middle3.setText(order.getSubOrderList().get(2).getStartAddress());
                        }
                        holder.subOrderContainer.removeAllViews();
                        if (view3 != null) {
                            holder.subOrderContainer.addView(view3);
                        }
                        break;
                    case 4:
                        // With four sub-orders, indexes 2 and 3 fill the two middle views, and
                        // indexes 0 and 1 fill the start and end views as before.
                        View view4 = inflater.inflate(R.layout.layout_sub_order_item4, null);
                        TextView start4 = view4.findViewById(R.id.tv_start_point);
                        TextView end4 = view4.findViewById(R.id.tv_end_point);
                        TextView middle4 = view4.findViewById(R.id.tv_middle_point);
                        TextView middle5 = view4.findViewById(R.id.tv_middle_point_2);
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(0))) {
                            start4.setText(order.getSubOrderList().get(0).getStartAddress());
                        }
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(1))) {
                            end4.setText(order.getSubOrderList().get(1).getStartAddress());
                        }
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(2))) {
                            middle4.setText(order.getSubOrderList().get(2).getStartAddress());
                        }
                        if (EmptyUtils.isNotEmpty(order.getSubOrderList().get(3))) {
                            middle5.setText(order.getSubOrderList().get(3).getStartAddress());
                        }
                        holder.subOrderContainer.removeAllViews();
                        if (view4 != null) {
                            holder.subOrderContainer.addView(view4);
                        }
                        break;
                }
            }
        } else {
            // Any type other than 3 always shows a single start-to-end route from the order's own
            // addresses and hides the expand caption.
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view1 = inflater.inflate(R.layout.layout_sub_order_item1, null);
            TextView start1 = view1.findViewById(R.id.tv_start_point);
            TextView end1 = view1.findViewById(R.id.tv_end_point);
            if (EmptyUtils.isNotEmpty(order.getStartAddress())) {
                start1.setText(order.getStartAddress());
            }
            if (EmptyUtils.isNotEmpty(order.getEndAddress())) {
                end1.setText(order.getEndAddress());
            }
            holder.subOrderContainer.removeAllViews();
            holder.subOrderContainer.addView(view1);
            if (showCallButton) {
                holder.callButton.setVisibility(View.VISIBLE);
            } else {
                holder.callButton.setVisibility(View.GONE);
            }
            holder.expandText.setVisibility(View.GONE);
        }


        //拨打电话点击事件
        holder.callButton.setOnClickListener(view -> {
            //联系乘客
            if (TextUtils.isEmpty(order.getVirtualNo())){
                // The telephone is dialled only when virtualNo is null or empty; otherwise the
                // virtual number is dialled.
                ClickUtils.callPhone(activity, order.getTelephone());
            }else {
                //传虚拟号
                ClickUtils.callPhone(activity, order.getVirtualNo());
            }
        });

        // Clicks on the detail area are handled by an ExpandClickListener built with this section
        // and this holder.
        holder.detailLayout.setOnClickListener(new ExpandClickListener(this, holder));

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Item rows use their own holder type, and onBindItemViewHolder casts back to it.
        return new SubOrderViewHolder(view);
    }

    @Override
    public int getContentItemsTotal() {
        // A collapsed section reports zero rows, so only the header shows. Example: expanded with
        // 3 sub-orders gives 3 rows, and positions 0 to 2 are passed to onBindItemViewHolder.
        return expanded ? subOrders.size() : 0;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // position is relative to this section and indexes straight into subOrders. A null entry
        // leaves its row's views as they were.
        SubOrderBean subOrder = subOrders.get(position);
        if (subOrder != null) {
            SubOrderViewHolder holder = (SubOrderViewHolder) viewHolder;

            if (EmptyUtils.isNotEmpty(subOrder.getUseTime()) && EmptyUtils.isNotEmpty(subOrder.getLastUseTime())) {
                // The timestamps are unboxed with longValue before formatting, and the range is
                // written only when both exist.
                String userTime = ClickUtils.formatMonthDayTime(subOrder.getUseTime().longValue());
                String lastUserTime = ClickUtils.formatMonthDayTime(subOrder.getLastUseTime().longValue());
                holder.useTimeText.setText(userTime + " - " + lastUserTime);
            }

            // Each row's actions follow the same showCallButton setting as the header call button.
            if (showCallButton) {
                holder.actionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.actionLayout.setVisibility(View.GONE);
            }

            //联系乘客点击事件
            holder.detailButton.setOnClickListener(new CallClickListener(this, subOrder));

            // The count text is set only for a positive passenger number.
            if (subOrder.getPassergerNo() > 0) {
                holder.passengerCountText.setText(subOrder.getPassergerNo() + "乘客");
            }

            holder.startAddressText.setText(subOrder.getStartAddress());
            holder.endAddressText.setText(subOrder.getEndAddress());

            // Same payment rules as the header, except there is no sub-order count condition here.
            // System-outside payment again wins over cash.
            if (subOrder.getStatus() != 2
                    && subOrder.getStatus() != 7
                    && subOrder.getStatus() != 8
                    && subOrder.isSystemOutPay()) {
                holder.payText.setVisibility(View.VISIBLE);
                holder.payText.setText("系统外支付" + subOrder.getPayPrice() + "元");
            } else if (subOrder.getStatus() != 2
                    && subOrder.getStatus() != 7
                    && subOrder.getStatus() != 8
                    && subOrder.isCashPay()) {
                holder.payText.setVisibility(View.VISIBLE);
                holder.payText.setText("现金支付" + subOrder.getPayPrice() + "元");
            } else {
                holder.payText.setVisibility(View.GONE);
            }

            // Statuses 2, 7 and 8 show the cancelled label. Status 4 with drivingStatus 2 shows
            // the picked-up label, and status 4 with drivingStatus -1, 0 or 1 shows the
            // awaiting-pickup label. Other combinations leave the text unchanged.
            if (EmptyUtils.isNotEmpty(subOrder.getStatus())) {
                if (subOrder.getStatus() == 2 || subOrder.getStatus() == 7 || subOrder.getStatus() == 8) {
                    holder.statusText.setText("已取消");
                } else if (subOrder.getStatus() == 4 && subOrder.getDrivingStatus() != null) {
                    if (subOrder.getDrivingStatus() == 2) {
                        holder.statusText.setText("已接车");
                    } else if (subOrder.getDrivingStatus() == -1 || subOrder.getDrivingStatus() == 0 || subOrder.getDrivingStatus() == 1) {
                        holder.statusText.setText("待接车");
                    }
                }
            }
        }
    }

    /**
     * Looks up the row's views once per inflated item layout, so binding needs no further
     * findViewById calls.
     */
    private class SubOrderViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private View dividerView;

        private TextView useTimeText;
        private TextView detailButton;

        private TextView passengerCountText;
        private TextView startAddressText;
        private TextView endAddressText;

        private TextView statusText;
        private LinearLayout actionLayout;
        private TextView payText;
        private Context context;

        SubOrderViewHolder(View view) {
            super(view);
            context = view.getContext();
            rootView = view;
            dividerView = view.findViewById(R.id.v_divider_inner);

            useTimeText = view.findViewById(R.id.tv_use_time);
            detailButton = view.findViewById(R.id.tv_call_button);

            passengerCountText = view.findViewById(R.id.tv_passenger_count);
            startAddressText = view.findViewById(R.id.tv_start_point);
            endAddressText = view.findViewById(R.id.tv_end_point);

            statusText = view.findViewById(R.id.tv_order_status);

            actionLayout = view.findViewById(R.id.ll_actions);

            payText = view.findViewById(R.id.tv_paywaytext);
        }
    }

    /**
     * expandText is package-visible, unlike the other fields, so code in the same package can
     * change the caption.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        private TextView orderStatusText;

        private LinearLayout headerLayout;

        private TextView priceText;
        private TextView useTimeText;
        private TextView timeRangeText;

        TextView expandText;
        private TextView callButton;

        private View dividerView;

        private RelativeLayout detailLayout;
        private TextView payTypeText;
        private LinearLayout subOrderContainer;


        private TextView carModelText;
        private TextView basicPriceText;
        private TextView rewardPriceText;
        private View bottomDivider;
        private LinearLayout hiddenLayout;
        private TextView payText;
        private Context context;

        OrderViewHolder(View view) {
            super(view);

            context = view.getContext();

            orderStatusText = view.findViewById(R.id.tv_order_state);

            headerLayout = view.findViewById(R.id.ll_order_info);

            // The ids cross over here: useTimeText is tv_order_time, which is coloured by status,
            // and timeRangeText below is tv_use_time, which holds the formatted range.
            useTimeText = view.findViewById(R.id.tv_order_time);
            priceText = view.findViewById(R.id.tv_order_price);
            timeRangeText = view.findViewById(R.id.tv_use_time);

            expandText = view.findViewById(R.id.tv_expand_text);
            callButton = view.findViewById(R.id.tv_call_button);

            dividerView = view.findViewById(R.id.v_divider_inner);


            detailLayout = view.findViewById(R.id.rl_expand);
            payTypeText = view.findViewById(R.id.ll_pay_type_label);

            // The route layouts inflated in onBindHeaderViewHolder are added to this container.
            subOrderContainer = view.findViewById(R.id.ll_sub_order_container);


            carModelText = view.findViewById(R.id.ll_car_model_label);

            // This is the divider shown only when both the basic price and the reward price are
            // visible.
            bottomDivider = view.findViewById(R.id.v_divider_in);

            basicPriceText = view.findViewById(R.id.tv_basic_price);
            rewardPriceText = view.findViewById(R.id.tv_reward_price);


            hiddenLayout = view.findViewById(R.id.ll_content_hidden);
            payText = view.findViewById(R.id.tv_paywaytext);
        }
    }
}
