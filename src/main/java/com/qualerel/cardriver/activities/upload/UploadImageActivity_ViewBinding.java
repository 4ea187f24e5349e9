/*
 * Connects UploadImageActivity's view fields and click handling to an inflated layout, and undoes
 * that link on demand, in the pattern ButterKnife.bind uses for the activity. The constructor
 * looks up each view by id, casts it to the field's type and stores it on the target. For the
 * upload, camera and back views it also installs a debounced listener that forwards to doClick.
 * unbind clears those fields and listeners so the views no longer reach the activity.
 */
package com.qualerel.cardriver.activities.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualerel.cardriver.R;

public class UploadImageActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to detect a second call.
     */
    private UploadImageActivity target;

    private View ivUploadClickView;
    private View fabClickView;
    private View backClickView;

    public UploadImageActivity_ViewBinding(UploadImageActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // One lookup feeds both the field and the click listener, so the description string names
        // both.
        View view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'doClick'");
        target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        ivUploadClickView = view;
        ivUploadClickView.setOnClickListener(new DoClickListenerIvUpload(this, target));
        View view1 = Utils.findRequiredView(source, R.id.fab_view, "field 'fabView' and method 'doClick'");
        target.fabView = Utils.castView(view1, R.id.fab_view, "field 'fabView'", FloatingActionButton.class);
        fabClickView = view1;
        fabClickView.setOnClickListener(new DoClickListenerFab(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The back view has no field, only a listener, so it is kept only in backClickView for
        // unbind.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
        backClickView = view2;
        backClickView.setOnClickListener(new DoClickListenerBack(this, target));
    }

    @Override
    public void unbind() {
        UploadImageActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated call hits the exception above instead of reaching the
        // already cleared views.
        this.target = null;
        target.tvTitle = null;
        target.tvTips = null;
        target.ivUpload = null;
        target.fabView = null;
        target.recyclerView = null;

        ivUploadClickView.setOnClickListener(null);
        ivUploadClickView = null;
        fabClickView.setOnClickListener(null);
        fabClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }

}
