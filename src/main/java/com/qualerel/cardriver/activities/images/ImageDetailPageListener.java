/*
 * Page-change listener that refreshes the activity's "n/total" index text each time a new page is
 * selected; the scroll callbacks are left empty.
 */
package com.qualerel.cardriver.activities.images;

import androidx.viewpager.widget.ViewPager;

class ImageDetailPageListener implements ViewPager.OnPageChangeListener {
  final ImageDetailActivity activity;

  ImageDetailPageListener(ImageDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Reads the activity's list size at the time of selection, so after a deletion the total
    // reflects the shorter list.
    activity.tvIndex.setText(position + 1 + "/" + activity.imageList.size());
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
