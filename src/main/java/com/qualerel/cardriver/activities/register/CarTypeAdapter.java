/*
 * Shows car types in a RecyclerView where at most one row is checked. Each row is tagged with its
 * position when bound, and the adapter itself handles every row's click: it reads the tag, reports
 * it to the OnCarTypeClickListener, then swaps the single entry in selectedList and redraws. Seat
 * strings get front, middle and back labels before display.
 */
package com.qualerel.cardriver.activities.register;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.GetCarTypeResBean;

import java.util.ArrayList;

public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.CarTypeViewHolder> implements View.OnClickListener {

    private ArrayList<GetCarTypeResBean.DataBean> dataList;
    /**
     * Holds at most one item, because the constructor adds one and each handled click clears the
     * list before adding the tapped one.
     */
    private ArrayList<GetCarTypeResBean.DataBean> selectedList=new ArrayList<>();
    private OnCarTypeClickListener listener;

    /**
     * A null list leaves nothing selected; otherwise defaultSelectedIndex picks the preselected
     * item and -1 falls back to the first, so the list must not be empty and the index must be in
     * range.
     */
    public CarTypeAdapter(ArrayList<GetCarTypeResBean.DataBean> list,int defaultSelectedIndex) {
        this.dataList = list;
        if (list != null) {
            if (defaultSelectedIndex != -1){
                //默认选项
                selectedList.add(list.get(defaultSelectedIndex));
            }else {
                //未选择的情况下，选中第一个
                selectedList.add(list.get(0));
            }
        }
    }

    public void setListener(OnCarTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (dataList != null) ? dataList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored, so the selection does not move either.
        if (listener != null){
            // Relies on the position tag set in onBindViewHolder; the listener is told before the
            // selection changes.
            int position = (int) v.getTag();
            listener.onItemClick(position);

            if (dataList != null){
                selectedList.clear();
                selectedList.add(dataList.get(position));
                // A full refresh unchecks the old row as well as checking the new one.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(CarTypeViewHolder holder, int position) {
        GetCarTypeResBean.DataBean tempData = dataList.get(position);
        holder.itemView.setTag(position);
        holder.nameView.setText(tempData.getName());
        if (!TextUtils.isEmpty(tempData.getRowsSeatNum())){
            holder.seatView.setText("(座椅布局:"+formatSeatLayout(tempData.getRowsSeatNum())+")");
        }else {
            holder.seatView.setText("");
        }

        // The last row hides its divider; INVISIBLE still reserves its space.
        if (position == (dataList.size() -1)){
            holder.dividerView.setVisibility(View.INVISIBLE);
        }else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // Both branches set the state because recycled holders keep the check from their previous
        // row.
        if (selectedList.contains(tempData)){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public CarTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.car_type_item, parent, false);
        CarTypeViewHolder viewHolder = new CarTypeViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    static class CarTypeViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView seatView;
        TextView dividerView;
        RadioButton checkBox;

        public CarTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.car_model_name);
            seatView = itemView.findViewById(R.id.car_model_seats);
            dividerView = itemView.findViewById(R.id.car_model_divider);
            checkBox = itemView.findViewById(R.id.car_model_check);
        }
    }

    /**
     * Splits on '-' and labels the first part front, the last back and any between middle: "2-3"
     * gives 前2-后3 and "2-2-3" gives 前2-中2-后3. Strings without '-' come back unchanged, as does the
     * input if anything throws.
     */
    private String formatSeatLayout(String str) {
        try {
            if (str.contains("-")) {
                StringBuilder sb = new StringBuilder();
                sb.append("前");
                String[] arr = str.split("-");
                if (arr.length == 2) {
                    sb.append(arr[0]).append("-").append("后").append(arr[1]);

                } else if (arr.length > 2) {
                    sb.append(arr[0]);
                    for (int i = 1; i < arr.length - 1; i++) {
                        sb.append("-").append("中").append(arr[i]).append("-");
                    }
                    sb.append("后").append(arr[arr.length - 1]);
                }
                return sb.toString();
            }
            return str;
        } catch (Exception e) {
            return str;
        }

    }

    public interface OnCarTypeClickListener {
        void onItemClick(int position);
    }
}
