/*
 * Adapter for the trip list dialog: each NaviListBean becomes a row showing its start address and
 * a contact number, styled with spans. Selection is kept in checkedItems by adapter position, not
 * by bean, and sets the text colour at bind time. The row click is handed to NaviItemClickListener
 * along with that position, and the holder gets its views from the generated binding through
 * ButterKnife.bind.
 */
package com.qualerel.cardriver.activities.journey;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

public class NaviJourneyDialogAdapter extends RecyclerView.Adapter<NaviJourneyDialogAdapter.EditJourneyViewHolder> {

    //行程条目集合
    ArrayList<NaviListBean> items;
    //行程选中状态
    SparseBooleanArray checkedItems;

    public NaviJourneyDialogAdapter(ArrayList<NaviListBean> items) {
        this.items = items;
        this.checkedItems = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        return EmptyUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(EditJourneyViewHolder holder, int position) {
        if (EmptyUtils.isEmpty(items)) {
            LogUtils.e("function item list null");
            return;
        }

        NaviListBean bean = items.get(position);
        if (bean != null) {
            String startAddress = "出发地:" + bean.getAddress();
            String phone = "联系方式:" + bean.getPhone();
            //有虚拟号时展示虚拟号
            if (!TextUtils.isEmpty(bean.getVirtualNo())) {
                phone = "联系方式:" + bean.getVirtualNo();
            }

            // Example: address "A" gives "出发地:A"; the 14dp span covers only indexes 0 to 3, the
            // label, so the address keeps the view's own text size.
            SpannableString singleInfo = new SpannableString(startAddress);
            //0~3是 "出发地"的位置
            singleInfo.setSpan(new AbsoluteSizeSpan(14, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString phoneInfo = new SpannableString(phone);
            // The true flag makes 14 a density-independent size; here it covers the whole contact
            // line.
            phoneInfo.setSpan(new AbsoluteSizeSpan(14, true), 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Positions never marked read as false, so unmarked rows are drawn black.
            if (checkedItems.get(position)) {
                //该条行程被用户选中,字体变成高亮色
                singleInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#0dc1c8")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                phoneInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#0dc1c8")), 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //该条行程没有被用户选中 字体依然是黑色
                singleInfo.setSpan(new ForegroundColorSpan(Color.BLACK), 0, startAddress.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                phoneInfo.setSpan(new ForegroundColorSpan(Color.BLACK), 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.startAddressTv.setText(singleInfo);
            holder.nameTv.setText(phoneInfo);
        }

        // A new listener is made on each bind so it carries the position this holder now shows.
        holder.itemEditJourneyLl.setOnClickListener(new NaviItemClickListener(this, position));
        // The checkbox stays hidden, but its state still follows checkedItems so a recycled row
        // never keeps an old value.
        holder.peopleCb.setVisibility(View.GONE);
        holder.peopleCb.setChecked(checkedItems.get(position, false));
    }

    @Override
    public EditJourneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493023,
                parent, false);
        return new EditJourneyViewHolder(view);
    }

    class EditJourneyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemEditJourneyLl;
        TextView startAddressTv;
        TextView nameTv;
        CheckBox peopleCb;

        EditJourneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
