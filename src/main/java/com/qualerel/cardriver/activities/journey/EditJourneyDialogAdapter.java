/*
 * RecyclerView adapter that lists sub-orders for choosing one in an edit-journey dialog, showing
 * either the start or the end address plus a contact number. The constructor marks the rows whose
 * order number matches the current sub-order as checked. A tap goes to
 * EditJourneyItemClickListener, which replaces checkedStates with just the tapped row, records
 * selectedPosition and redraws every row, and the caller reads the choice back through
 * getSelectedPosition. Checked rows are drawn in a teal highlight and the others in black.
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
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.SubOrderBean;

import java.util.ArrayList;

public class EditJourneyDialogAdapter extends RecyclerView.Adapter<EditJourneyDialogAdapter.EditJourneyViewHolder> {

    private ArrayList<SubOrderBean> orders;
    /**
     * Package-private so EditJourneyItemClickListener can reset it on each tap; rows that are
     * absent read as unchecked.
     */
    SparseBooleanArray checkedStates;
    /**
     * Stays 0 until a row is tapped, even if the constructor checked a different row.
     */
    int selectedPosition;
    /**
     * 0 shows the start address; any other value shows the end address.
     */
    private int addressType;

    public EditJourneyDialogAdapter(int addressType, SubOrderBean curSubOrder, ArrayList<SubOrderBean> orders) {
        this.addressType = addressType;
        this.orders = orders;
        checkedStates = new SparseBooleanArray();
        for (int i = 0; i < orders.size(); i++) {
            // Every row whose order number matches is checked, so duplicate order numbers leave
            // more than one row highlighted at first.
            if (orders.get(i).getOrderNo().equals(curSubOrder.getOrderNo())) {
                checkedStates.put(i,true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows.
        return EmptyUtils.isEmpty(orders) ? 0 : orders.size();
    }

    @Override
    public EditJourneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_journey, parent, false);
        return new EditJourneyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EditJourneyViewHolder holder, final int position) {
        if (EmptyUtils.isEmpty(orders)) {
            LogUtils.e("function item list null");
            return;
        }
        SubOrderBean order = orders.get(position);
        if (order != null) {
            String address;
            // Both labels are three characters followed by a colon, which is why the spans below
            // end at index 3.
            if (addressType == 0) {
                address = "出发地:" + order.getStartAddress();
            }else{
                address = "目的地:" + order.getEndAddress();
            }
            String name = "联系方式:" + order.getTelephone();
            // A non-empty virtual number replaces the real telephone number in the display.
            if (!TextUtils.isEmpty(order.getVirtualNo())) {
                name = "联系方式:" + order.getVirtualNo();
            }
            SpannableString addressSp = new SpannableString(address);
            // Only the three-character label gets the 14dip size; the address text keeps the
            // view's own size.
            addressSp.setSpan(new AbsoluteSizeSpan(14, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString nameSp = new SpannableString(name);
            nameSp.setSpan(new AbsoluteSizeSpan(14, true), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A checked row colours only the address label and the whole contact line, while an
            // unchecked row colours the full address and contact line black.
            if (checkedStates.get(position)) {
                addressSp.setSpan(new ForegroundColorSpan(Color.parseColor("#0dc1c8")), 0,
                        3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameSp.setSpan(new ForegroundColorSpan(Color.parseColor("#0dc1c8")), 0,
                        name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                addressSp.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                        address.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameSp.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                        name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.startAddressTv.setText(addressSp);
            holder.nameTv.setText(nameSp);
        }
        // A new listener is attached on every bind so that it captures the position this holder
        // currently shows.
        holder.itemEditJourneyLl.setOnClickListener(new EditJourneyItemClickListener(this, position));
        // Set even when the order is null, so a recycled holder never keeps an old check state.
        holder.peopleCb.setChecked(checkedStates.get(position,false));
    }

    /**
     * The view fields are assigned by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    class EditJourneyViewHolder extends RecyclerView.ViewHolder {

        TextView startAddressTv;
        TextView nameTv;
        CheckBox peopleCb;
        LinearLayout itemEditJourneyLl;

        EditJourneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
