/*
 * RecyclerView adapter that shows one line name per row from a list of service-line beans and
 * reports the bean of a tapped row to an optional click listener.
 */
package com.qualerel.cardriver.activities.line;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.GetServiceLinesResBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceLinesAdapter extends RecyclerView.Adapter<ServiceLinesAdapter.ViewHolder> {

    /**
     * Each holder binds its title view once in the constructor and is then reused across
     * positions.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts empty, so the count is 0 before setLines; setLines keeps the caller's list object
     * itself, so outside edits show after the next refresh.
     */
    private List<GetServiceLinesResBean.Data.DataBean> lines = new ArrayList<>();

    //条目点击接口回调
    public interface OnItemClickListener {
        void onItemClick(GetServiceLinesResBean.Data.DataBean dataBean);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        if (EmptyUtils.isEmpty(lines)) {
            return 0;
        }
        return lines.size();
    }

    public void setLines(List<GetServiceLinesResBean.Data.DataBean> lines) {
        // A null list is ignored, keeping the rows already shown.
        if (lines == null) {
            return;
        }
        this.lines = lines;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lines_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetServiceLinesResBean.Data.DataBean dataBean = lines.get(position);
        holder.itemTitle.setText(dataBean.getLineName());
        // The listener is read at tap time, so one set after binding still gets the tap; dataBean
        // is fixed when the row is bound.
        holder.itemTitle.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(dataBean);
            }
        });
    }
}
