/*
 * Connects SearchPOIActivity's fields to views in its layout and wires the back and clear icons to
 * the activity's doClick through debouncing listeners. unbind undoes both, and a second unbind
 * throws.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class SearchPOIActivity_ViewBinding implements Unbinder {
  private SearchPOIActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View view2131296595;

  private View view2131296603;

  public SearchPOIActivity_ViewBinding(final SearchPOIActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is absent, so a layout without these
    // ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new SearchPoiFirstClickListener(this, target));
    target.etPoi = Utils.findRequiredViewAsType(source, R.id.et_poi, "field 'etPoi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_poi, "field 'ivClearPoi' and method 'doClick'");
    target.ivClearPoi = Utils.castView(view, R.id.iv_clear_poi, "field 'ivClearPoi'", ImageView.class);
    view2131296603 = view;
    view.setOnClickListener(new SearchPoiSecondClickListener(this, target));
    target.rvPoi = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'rvPoi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchPOIActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackCenterTitle = null;
    target.etPoi = null;
    target.ivClearPoi = null;
    target.rvPoi = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
