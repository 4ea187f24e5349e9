/*
 * Hosts the order tabs, a ViewPager with TabOrdersPagerAdapter linked to a TabLayout under a
 * titled bar, with the back action handled in onViewClicked.
 */
package com.qualerel.cardriver.activities.orders;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.tools.utils.ClickUtils;

public class TabOrdersActivity extends BaseActivity {

    TabLayout     mTbOrders;
    ViewPager     mTbViewpager;
    ImageView  mIvBackCenterTitle;
    TextView    mTvCenterTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_orders);
        ButterKnife.bind(this);
        mTvCenterTitle.setText(getString(R.string.orderList));

        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        mTbViewpager.setOffscreenPageLimit(3);
        mTbViewpager.setAdapter(new TabOrdersPagerAdapter(this, getFragmentManager()));
        // Linked after the adapter is set, because TabLayout builds its tabs from the pager
        // adapter's page titles.
        mTbOrders.setupWithViewPager(mTbViewpager);
    }

    public void onViewClicked() {
        // Returns without navigating when ClickUtils.isRapidRepeat reports a repeated tap.
        if (ClickUtils.isRapidRepeat()) return;
        onBackPressed();
    }
}
