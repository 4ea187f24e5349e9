/*
 * Lists point-of-interest tips in a RecyclerView, highlighting the search keyword in each name.
 * setData replaces the list, the keyword and the history flag together, then redraws every row.
 * onBindViewHolder shows the history icon and the first-row label only in history mode, colors the
 * first match of the keyword in the name and shows the district underneath. Each row's click goes
 * to a PoiItemClickListener made for that row's tip.
 */
package com.qualerel.cardriver.activities.line;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.beans.MyTipOfPOIBean;

import java.util.ArrayList;
import java.util.List;

public class POIAdapter extends RecyclerView.Adapter<POIAdapter.ViewHolder> {
    /**
     * setData copies entries into this list, so later changes to the caller's list do not reach
     * the rows.
     */
    private List<MyTipOfPOIBean> pois=new ArrayList<>();
    private String keyword;//搜索关键字
    /**
     * Decides whether the history icon and the first-row label are shown.
     */
    private boolean showHistory;

    public void setData(List<MyTipOfPOIBean> pois,String keyword,boolean showHistory){
        // Clearing before addAll means the new data replaces the old rather than appending to it.
        this.pois.clear();
        this.pois.addAll(pois);
        this.keyword=keyword;
        this.showHistory=showHistory;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHistory;
        TextView tvPoiName;
        TextView tvPoiAddress;
        TextView tvCurrent;
        LinearLayout layoutPoi;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return EmptyUtils.isEmpty(pois)?0:pois.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_poi, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MyTipOfPOIBean poi=pois.get(i);
        if (poi!=null) {
            // In history mode every row shows the history icon, but only position 0 shows
            // tvCurrent. Otherwise both are hidden. Every path sets both visibilities, because
            // recycled holders keep whatever state they had last.
            if(showHistory){
                viewHolder.ivHistory.setVisibility(View.VISIBLE);
                if (i==0)
                    viewHolder.tvCurrent.setVisibility(View.VISIBLE);
                else
                    viewHolder.tvCurrent.setVisibility(View.GONE);
            }else{
                viewHolder.ivHistory.setVisibility(View.GONE);
                viewHolder.tvCurrent.setVisibility(View.GONE);
            }
            if (poi.getName().contains(keyword)) {
                SpannableString spannableString = new SpannableString(poi.getName());
                // Only the first occurrence is colored. For example, the name "Central Station"
                // with keyword "Station" gives start 8 and end 15.
                int start = poi.getName().indexOf(keyword);
                int end = start + keyword.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out of
                // the color.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5346")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPoiName.setText(spannableString);
            }else{
                viewHolder.tvPoiName.setText(poi.getName());
            }
            // The second line shows the tip's district rather than a full address.
            viewHolder.tvPoiAddress.setText(poi.getDistrict());
            // A new listener is set on each bind, so a recycled row responds with the tip it now
            // shows rather than an earlier one.
            viewHolder.layoutPoi.setOnClickListener(new PoiItemClickListener(this,poi));
        }
    }


}
