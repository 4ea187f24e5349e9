/*
 * Binds the photo holder's image view from its item layout and later clears it; binding fails if
 * the view is absent, and unbind drops the target and its field, so a second unbind throws
 * IllegalStateException.
 */
package com.qualerel.cardriver.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class PhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.PhotoViewHolder target;

  public PhotoAdapter$PhotoViewHolder_ViewBinding(PhotoAdapter.PhotoViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoAdapter.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
