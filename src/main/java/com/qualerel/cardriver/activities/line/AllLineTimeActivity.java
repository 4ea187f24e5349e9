/*
 * Lists the scheduling times from the setting extra passed under "data" in a one-column vertical
 * grid, below a fixed title and a back icon. ButterKnife fills the view fields in onCreate after
 * the layout is set, and the generated binding routes taps on the back icon to doClick.
 */
package com.qualerel.cardriver.activities.line;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.GetSettingResBean;

public class AllLineTimeActivity extends BaseActivity {

    ImageView ivBackCenterTitle;
    ImageView ivPointMy;
    TextView tvCenterTitle;
    RecyclerView rvAllLine;

    private GetSettingResBean.DataBean setting;

    /**
     * Only the back icon is routed here; any other id does nothing.
     */
    public void doClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back_center_title:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_line_time);
        //绑定
        ButterKnife.bind(this);

        tvCenterTitle.setText("线路");
        setting = getIntent().getParcelableExtra("data");
        LineTimeAdapter adapter = new LineTimeAdapter(2);
        // A span count of 1 makes the grid act as a plain one-item-per-row list, unlike the two
        // columns on the all-lines screen.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        rvAllLine.setLayoutManager(gridLayoutManager);
        rvAllLine.setAdapter(adapter);
        adapter.setItems(setting.getSchedulingTimeList());
    }
}
