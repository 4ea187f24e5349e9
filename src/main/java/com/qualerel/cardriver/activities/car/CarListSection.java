/*
 * Feeds one section of a SectionedRecyclerViewAdapter from the list it is given, not a copy, so
 * the list's size is the row count whenever the adapter asks. Each bind checks the row whose plate
 * matches the stored "vehicleNo". It also gives the row and its edit button listeners that carry
 * the row's bean.
 */
package com.qualerel.cardriver.activities.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.CarListResBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * The driver's cars, one row each; the row of the current car (the stored "vehicleNo") is checked.
 */
class CarListSection extends Section {
  final SectionedRecyclerViewAdapter adapter;
  final List<CarListResBean.DataBean.ListBean> list;
  /**
   * Prefix of the register_* keys the edit click fills.
   */
  final String userName;

  CarListSection(SectionedRecyclerViewAdapter adapter, List<CarListResBean.DataBean.ListBean> list) {
    super(new SectionParameters.Builder(R.layout.item_car_list).build());
    this.adapter = adapter;
    this.list = list;
    // Read once at construction, so a section built before a user change keeps the earlier prefix.
    this.userName = SPUtils.getInstance().getString("userName");
  }

  @Override
  public int getContentItemsTotal() {
    return list.size();
  }

  @Override
  public RecyclerView.ViewHolder getItemViewHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ViewHolder holder = (ViewHolder) viewHolder;
    CarListResBean.DataBean.ListBean bean = list.get(position);
    holder.tvCarNo.setText(bean.getVehicleNo());
    holder.tvCarName.setText(bean.getBrand() + " " + bean.getCarModelName());
    holder.tvCarColor.setText(bean.getColor());
    // A car with rejected submissions shows the count; its reason is shown by the edit screen.
    holder.tvCarStatues.setText(bean.getVehicleUnauditCount() > 0 ? "审核未通过" : "");
    // The stored plate is read on every bind, so a refresh is enough to move the check; a null
    // plate never matches.
    holder.cbCurrentCar.setChecked(bean.getVehicleNo() != null
        && bean.getVehicleNo().equals(SPUtils.getInstance().getString("vehicleNo")));
    // Listeners are replaced on every bind, so a recycled holder never keeps a previous row's
    // bean.
    holder.itemView.setOnClickListener(new CarItemClickListener(this, holder, bean));
    holder.tvEdit.setOnClickListener(new CarItemEditClickListener(this, bean));
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    CheckBox cbCurrentCar;
    TextView tvCarNo;
    TextView tvCarName;
    TextView tvCarColor;
    TextView tvCarStatues;
    TextView tvEdit;

    ViewHolder(View itemView) {
      super(itemView);
      // Looked up once per holder and reused across binds.
      cbCurrentCar = itemView.findViewById(R.id.cb_current_car);
      tvCarNo = itemView.findViewById(R.id.tv_car_no);
      tvCarName = itemView.findViewById(R.id.tv_car_name);
      tvCarColor = itemView.findViewById(R.id.tv_car_color);
      tvCarStatues = itemView.findViewById(R.id.tv_car_statues);
      tvEdit = itemView.findViewById(R.id.tv_tips_car_item);
    }
  }
}
