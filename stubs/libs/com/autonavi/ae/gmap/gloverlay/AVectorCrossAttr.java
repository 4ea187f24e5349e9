// Stand-in for the AMap map SDK (renderer): drawing attributes of a 3D junction view.
package com.autonavi.ae.gmap.gloverlay;

import android.graphics.Rect;

public class AVectorCrossAttr {
    public Rect stAreaRect;
    public int stAreaColor;
    public int stArrowBorderColor;
    public int fArrowBorderWidth;
    public int fArrowLineWidth;
    public int stArrowLineColor;
    public boolean dayMode;
}
