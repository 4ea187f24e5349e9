/*
 * Shows the turn icon for a navigation icon type and owns the bitmap decoded for it. setIconType
 * ignores out-of-range and repeated types, recycles the previous bitmap, decodes the new one and
 * displays it. recycleBitmap frees the held bitmap.
 */
package com.qualerel.cardriver.activities.journey_new.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {
    private Bitmap iconBitmap;
    private int[] customIconIds;
    /**
     * Indexed by icon type 0 to 20 (21 entries). Types 0 and 1 share an image, as do types 7 and
     * 19.
     */
    private int[] defaultIconIds = {2131230868,
            2131230868,
            2131230831,
            2131230833,
            2131230834,
            2131230835,
            2131230836,
            2131230837,
            2131230838,
            2131230839,
            2131230822,
            2131230823,
            2131230824,
            2131230825,
            2131230826,
            2131230827,
            2131230828,
            2131230829,
            2131230830,
            2131230837,
            2131230832};

    private Resources resources;
    /**
     * Starts at -1 so the first setIconType call always decodes. It is updated only after a
     * successful decode and display.
     */
    private long currentIconType = -1;

    public NextTurnTipView(Context context) {
        super(context);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NextTurnTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void recycleBitmap(){
        try {
            if(iconBitmap!=null){
                iconBitmap.recycle();
                iconBitmap=null;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void setIconType(int icontype){
        try {
            // Types above 20 are ignored, matching the table's last index, and a repeat of the
            // current type returns without decoding again. A negative type throws on the array
            // access and is caught below.
            if (icontype > 20 || currentIconType == icontype) {
                return;
            }
            // The previous bitmap is recycled before the next one is decoded, so the view holds
            // only one at a time.
            recycleBitmap();
            // The custom table is used only when both customIconIds and resources are set;
            // otherwise defaultIconIds is read through the view's own resources.
            if (customIconIds != null && resources != null) {
                iconBitmap = BitmapFactory.decodeResource(resources,
                        customIconIds[icontype]);
            } else {
                iconBitmap = BitmapFactory.decodeResource(getResources(), defaultIconIds[icontype]);
            }
            setImageBitmap(iconBitmap);
            currentIconType = icontype;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
