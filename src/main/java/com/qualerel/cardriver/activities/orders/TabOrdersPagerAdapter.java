package com.qualerel.cardriver.activities.orders;

import android.app.Fragment;
import android.app.FragmentManager;

import com.qualerel.cardriver.activities.orders.fragment.AllOrdersFragment;
import com.qualerel.cardriver.activities.orders.fragment.MonthOrdersFragment;
import com.qualerel.cardriver.activities.orders.fragment.TodayOrdersFragment;
import com.qualerel.cardriver.activities.orders.fragment.YesterdayFragment;

/**
 * Pager with four fixed tabs; positions 0 to 3 must line up between the fragment factory, the
 * count and the titles.
 */
class TabOrdersPagerAdapter extends androidx.legacy.app.FragmentPagerAdapter {
    final TabOrdersActivity activity;

    TabOrdersPagerAdapter(TabOrdersActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    // Fragment shown on the tab at the given position
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new TodayOrdersFragment();
            case 1: return new YesterdayFragment();
            case 2: return new MonthOrdersFragment();
            case 3: return new AllOrdersFragment();
        }
        // Any position outside 0 to 3 falls back to the today tab, matching the title fallback
        // below.
        return new TodayOrdersFragment();
    }


    // Number of tabs
    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem(int) and getPageTitle(int).
        return 4;
    }

    // Title of the tab at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return "今天";
            case 1: return "昨天";
            case 2: return "当月";
            case 3: return "全部";
        }
        // Same fallback as the fragment factory, so an out-of-range position still shows "今天".
        return "今天";
    }
}
