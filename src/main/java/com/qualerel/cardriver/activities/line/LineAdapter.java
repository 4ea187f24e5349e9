/*
 * Supplies rows of ride-line names to a RecyclerView, with one TextView per line. The text color
 * depends on viewMode. In mode 1 every row gets one fixed color. In any other mode, selected and
 * unselected lines get two different colors.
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

public class LineAdapter extends RecyclerView.Adapter<LineAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems runs.
     */
    private ArrayList<GetSettingResBean.DataBean.RideLineListBean> items = new ArrayList<>();
    private int viewMode;

    public LineAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise the passed list itself is kept, not
     * copied, and every row is redrawn.
     */
    public void setItems(ArrayList<GetSettingResBean.DataBean.RideLineListBean> items) {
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
            // Fills itemTitle through LineAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_line, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetSettingResBean.DataBean.RideLineListBean item = items.get(position);
        // Mode 1 ignores isSelectedLine entirely. For example, in mode 2 a selected line gets the
        // highlight color and an unselected one gets the gray.
        if (viewMode == 1) {
            holder.itemTitle.setTextColor(Color.parseColor("#333333"));
        } else {
            if (item.isSelectedLine()) {
                holder.itemTitle.setTextColor(Color.parseColor("#0fc0c7"));
            } else {
                holder.itemTitle.setTextColor(Color.parseColor("#999999"));
            }
        }
        holder.itemTitle.setText(item.getLineName());
    }
}
