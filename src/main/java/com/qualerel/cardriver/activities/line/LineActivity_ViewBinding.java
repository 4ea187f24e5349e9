/*
 * Binds LineActivity's views from a source view and wires their click listeners, and unbind undoes
 * this. The constructor looks each view up by id, casts it to the field's type and stores it in
 * the activity's package-private field. The five clickable views are also kept in this binding so
 * that unbind can detach their listeners. unbind may run only once: it clears target first, so a
 * second call throws IllegalStateException.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class LineActivity_ViewBinding implements Unbinder {
  private LineActivity target;

  /**
   * Held only so that unbind can remove the listeners set on these views.
   */
  private View backView;
  private View moreLineView;
  private View setOffPlaceView;
  private View setOffTinyPlaceView;
  private View saveView;

  public LineActivity_ViewBinding(LineActivity target, View source) {
    this.target = target;

    // The quoted text names the field and method in the error ButterKnife raises when the id is
    // missing from the layout.
    View backCenterTitle = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = Utils.castView(backCenterTitle, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    backView = backCenterTitle;
    // Each listener is given both this binding and the activity.
    backCenterTitle.setOnClickListener(new LineClickListener1(this, target));
    target.ivPointMy = Utils.findRequiredViewAsType(source, R.id.iv_point_my, "field 'ivPointMy'", ImageView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);

    View moreLine = Utils.findRequiredView(source, R.id.tv_more_line, "field 'tvMoreLine' and method 'doClick'");
    target.tvMoreLine = Utils.castView(moreLine, R.id.tv_more_line, "field 'tvMoreLine'", TextView.class);
    moreLineView = moreLine;
    moreLine.setOnClickListener(new LineClickListener2(this, target));
    target.rvAllLine = Utils.findRequiredViewAsType(source, R.id.rv_all_line, "field 'rvAllLine'", RecyclerView.class);

    View setOffPlace = Utils.findRequiredView(source, R.id.tv_set_off_place, "field 'tvSetOffPlace' and method 'doClick'");
    target.tvSetOffPlace = Utils.castView(setOffPlace, R.id.tv_set_off_place, "field 'tvSetOffPlace'", TextView.class);
    setOffPlaceView = setOffPlace;
    setOffPlace.setOnClickListener(new LineClickListener3(this, target));

    View setOffTinyPlace = Utils.findRequiredView(source, R.id.tv_set_off_tiny_place, "field 'tvSetOffTinyPlace' and method 'doClick'");
    target.tvSetOffTinyPlace = Utils.castView(setOffTinyPlace, R.id.tv_set_off_tiny_place, "field 'tvSetOffTinyPlace'", TextView.class);
    setOffTinyPlaceView = setOffTinyPlace;
    setOffTinyPlace.setOnClickListener(new LineFirstClickListener(this, target));

    View btnSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'doClick'");
    target.btnSave = Utils.castView(btnSave, R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = btnSave;
    btnSave.setOnClickListener(new LineSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    LineActivity target = this.target;
    // Guards against a second unbind. Because target is cleared before anything else, any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and detaching the listeners removes the references between the
    // views, this binding and the activity.
    target.ivBackCenterTitle = null;
    target.ivPointMy = null;
    target.tvCenterTitle = null;
    target.tvMoreLine = null;
    target.rvAllLine = null;
    target.tvSetOffPlace = null;
    target.tvSetOffTinyPlace = null;
    target.btnSave = null;

    backView.setOnClickListener(null);
    backView = null;
    moreLineView.setOnClickListener(null);
    moreLineView = null;
    setOffPlaceView.setOnClickListener(null);
    setOffPlaceView = null;
    setOffTinyPlaceView.setOnClickListener(null);
    setOffTinyPlaceView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
