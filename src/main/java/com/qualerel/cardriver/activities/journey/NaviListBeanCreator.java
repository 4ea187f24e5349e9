/*
 * Rebuilds NaviListBean objects from a Parcel through its Parcel constructor; newArray returns an
 * array of that size holding only nulls.
 */
package com.qualerel.cardriver.activities.journey;

import android.os.Parcel;
import android.os.Parcelable;

final class NaviListBeanCreator implements Parcelable.Creator<NaviListBean> {
  @Override
  public NaviListBean createFromParcel(Parcel source) {
    return new NaviListBean(source);
  }

  @Override
  public NaviListBean[] newArray(int size) {
    return new NaviListBean[size];
  }
}
