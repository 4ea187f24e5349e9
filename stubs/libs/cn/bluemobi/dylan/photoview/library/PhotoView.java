/*
 * Only the two view constructors exist, with none of the library's zoom or scale methods.
 */
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for bluemobi's PhotoView (not served by any registry): an ImageView for full-screen
 * photos; it shows the image with the set scale type and adds no zoom gestures.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
