/*
 * Supplies rows of scheduling-time descriptions to a RecyclerView, with one TextView per time.
 * Unlike LineAdapter, selection always matters here. Unselected times get one color in every mode,
 * while selected times get one color in mode 1 and a highlight color in other modes.
 */
package com.qualerel.cardriver.activities.line;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.GetSettingResBean;

import java.util.ArrayList;

public class LineTimeAdapter extends RecyclerView.Adapter<LineTimeAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems runs.
     */
    private ArrayList<GetSettingResBean.DataBean.SchedulingTime> items = new ArrayList<>();
    private int viewMode;

    public LineTimeAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise the passed list itself is kept, not
     * copied, and every row is redrawn.
     */
    public void setItems(ArrayList<GetSettingResBean.DataBean.SchedulingTime> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return EmptyUtils.isEmpty(items) ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_line_time, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetSettingResBean.DataBean.SchedulingTime item = items.get(position);
        // For example, in mode 1 a selected time and an unselected time still differ in color,
        // whereas LineAdapter's mode 1 colors them alike.
        if (item.isSelected()) {
            if (viewMode == 1) {
                holder.itemTitle.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.itemTitle.setTextColor(Color.parseColor("#0fc0c7"));
            }
        } else {
            holder.itemTitle.setTextColor(Color.parseColor("#999999"));
        }
        holder.itemTitle.setText(item.getDesc());
    }
}
