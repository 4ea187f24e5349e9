/*
 * ButterKnife-style binding for ImageDetailActivity: the constructor finds each required view in
 * source, stores it in the activity's fields, and gives the delete icon and back button debounced
 * listeners that both call doClick. unbind may run only once; it clears those fields and detaches
 * both listeners, and throws IllegalStateException if called again.
 */
package com.qualerel.cardriver.activities.images;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View deleteView;

  private View backView;

  public ImageDetailActivity_ViewBinding(ImageDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The delete icon is looked up as a plain View first because it serves both as a field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'doClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'doClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ImageDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDelete = null;
    target.tvIndex = null;
    target.viewPager = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
