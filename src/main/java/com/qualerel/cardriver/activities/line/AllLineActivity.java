/*
 * Shows a two-column grid of ride lines taken from the setting extra passed under "data". When a
 * supplier extra arrives under "bean", it also shows a header with the supplier's company name and
 * telephone and a call button. onCreate sets the layout before ButterKnife binding fills the view
 * fields and routes taps on the back icon and the call area to doClick. Tapping call opens a
 * dialog that shows the number; confirming dismisses the dialog and hands the number to
 * ClickUtils.callPhone.
 */
package com.qualerel.cardriver.activities.line;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.GetSettingResBean;
import com.qualerel.cardriver.net.resbeans.GetSupportInfoResBean;
import com.qualerel.cardriver.tools.utils.ClickUtils;

/**
 * 全部线路
 */
public class AllLineActivity extends BaseActivity {

    ImageView ivBackCenterTitle;
    ImageView ivPointMy;
    TextView tvCenterTitle;
    RecyclerView rvAllLine;
    TextView tvTitleName;
    TextView tvTitleTel;
    ConstraintLayout imCall;

    private GetSettingResBean.DataBean setting;
    private GetSupportInfoResBean.DataBean supportInfo;

    /**
     * Click target wired by the view binding for the back icon and the call area; any other id
     * falls through and does nothing.
     */
    public void doClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back_center_title:
                onBackPressed();
                break;
            case R.id.im_call:
                showCallDialog(); //拨打电话
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, because the binding looks up every view
        // field in it and fails when one is missing.
        setContentView(R.layout.activity_all_line);
        //绑定
        ButterKnife.bind(this);

        tvCenterTitle.setText("线路");
        // Both extras come from the launching intent; "bean" may be absent, which is the null case
        // handled below.
        setting = getIntent().getParcelableExtra("data");
        supportInfo = getIntent().getParcelableExtra("bean");

        LineAdapter adapter = new LineAdapter(2);
        // Two spans with vertical scrolling lay the lines out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        rvAllLine.setLayoutManager(gridLayoutManager);
        rvAllLine.setAdapter(adapter);
        adapter.setItems(setting.getRideLineList());

        // Without supplier info the name, phone and call area are all GONE, so they take no space,
        // and showCallDialog cannot be reached because its only trigger is hidden.
        if (supportInfo != null) {// 展示供应商信息
            tvTitleName.setVisibility(View.VISIBLE);
            tvTitleTel.setVisibility(View.VISIBLE);
            imCall.setVisibility(View.VISIBLE);
            tvTitleName.setText("供应商：" + supportInfo.getCompany_name());
            tvTitleTel.setText("联系电话：" + supportInfo.getTelephone());
        } else {
            tvTitleName.setVisibility(View.GONE);
            tvTitleTel.setVisibility(View.GONE);
            imCall.setVisibility(View.GONE);
        }
    }

    /**
     * 显示拨打电话的dialog
     */
    private void showCallDialog() {

        // The custom layout's bottom button cancels and its top button confirms; the number shown
        // is the same supportInfo telephone used in the header.
        View logoutLayout = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView cancelCall = logoutLayout.findViewById(R.id.bottom_btn);
        TextView okCall = logoutLayout.findViewById(R.id.top_btn);
        TextView tvNum = logoutLayout.findViewById(R.id.tv_num);
        tvNum.setText(supportInfo.getTelephone());
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(AllLineActivity.this);
        dialogBuilder.customView(logoutLayout, false);
        // The dialog can be closed only with its two buttons.
        dialogBuilder.cancelable(false);
        dialogBuilder.canceledOnTouchOutside(false);
        MaterialDialog showDialog = dialogBuilder.build();
        showDialog.show();

        cancelCall.setOnClickListener(v -> showDialog.dismiss());
        okCall.setOnClickListener(v -> {
            showDialog.dismiss();
            // The dialog is dismissed first, then the supplier telephone is passed on to be
            // called.
            ClickUtils.callPhone(this, supportInfo.getTelephone());
        });
    }

}
