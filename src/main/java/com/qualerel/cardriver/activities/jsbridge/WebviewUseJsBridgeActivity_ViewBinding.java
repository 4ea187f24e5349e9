/*
 * Binds the activity's views: the constructor finds the WebView, both icons and the title text in
 * source and attaches BackClickListener to the back icon, and unbind clears them again.
 */
package com.qualerel.cardriver.activities.jsbridge;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class WebviewUseJsBridgeActivity_ViewBinding implements Unbinder {
  private WebviewUseJsBridgeActivity target;

  private View backClickView;

  public WebviewUseJsBridgeActivity_ViewBinding(final WebviewUseJsBridgeActivity target,
          View source) {
    this.target = target;

    View view;
    // Required lookups make butterknife throw with the given description when the layout lacks the
    // view.
    target.webviewUseJsbridge = Utils.findRequiredViewAsType(source, R.id.webview_use_jsbridge, "field 'webviewUseJsbridge'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'onViewClicked'");
    target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    backClickView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.ivPointMy = Utils.findRequiredViewAsType(source, R.id.iv_point_my, "field 'ivPointMy'", ImageView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebviewUseJsBridgeActivity target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewUseJsbridge = null;
    target.ivBackCenterTitle = null;
    target.ivPointMy = null;
    target.tvCenterTitle = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
