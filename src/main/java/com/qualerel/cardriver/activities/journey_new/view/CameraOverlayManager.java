/*
 * Keeps AMap markers in step with the camera list that navigation reports. The constructor decodes
 * the marker icons once. updateCameras adds a marker for each camera it has not seen yet, stores
 * it in markersByKey under a key built from position and type, and then removes every tracked
 * marker whose camera is missing from the latest array. The alternateFlag field is kept across
 * calls, so new markers take turns sitting on either side of their camera point. clearMarkers
 * removes all tracked markers. release also recycles the icon descriptors, so it belongs at the
 * end of the manager's use.
 */
package com.qualerel.cardriver.activities.journey_new.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.qualerel.cardriver.tools.utils.DimenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class CameraOverlayManager {
    /**
     * Maps a camera key of the form x-type-y to the markers drawn for it. Each branch of
     * updateCameras puts exactly one marker in the list, and the key set alone decides whether a
     * camera already has a marker.
     */
    private Map<String, List<Marker>> markersByKey;
    /**
     * Icon descriptors are built once in the constructor and shared by every marker. Each camera
     * type has a plain and an Active variant, chosen by the alternation in updateCameras, and
     * defaultIcon serves every type without its own branch.
     */
    private BitmapDescriptor defaultIcon = null;
    private BitmapDescriptor type4ActiveIcon = null;
    private BitmapDescriptor type4Icon = null;
    private BitmapDescriptor type1Icon = null;
    private BitmapDescriptor type1ActiveIcon = null;
    private BitmapDescriptor type5Icon = null;
    private BitmapDescriptor type5ActiveIcon = null;
    private BitmapDescriptor type2Icon = null;
    private BitmapDescriptor type2ActiveIcon = null;
    private Context context;
    /**
     * Flipped once for every camera that gets a new marker and kept between calls, so successive
     * new markers alternate sides even across separate updates.
     */
    private boolean alternateFlag = false;
    private boolean markerVisible = true;

    /**
     * Decodes each icon resource to a Bitmap and wraps it as a BitmapDescriptor. Any failure is
     * printed, and the fields not yet assigned stay null.
     */
    public CameraOverlayManager(Context context) {
        markersByKey = new HashMap<String, List<Marker>>();
        try {
            this.defaultIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230866));
            this.type4ActiveIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230886));
            this.type4Icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230887));
            this.type1ActiveIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230888));
            this.type1Icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230889));
            this.type5ActiveIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230890));
            this.type5Icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230891));
            this.type2ActiveIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230892));
            this.type2Icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(context.getResources(), 2131230893));
            // Kept for building the type-0 speed labels in updateCameras. It is assigned only
            // after every icon decodes, so a decode failure leaves it null as well.
            this.context = context;
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 添加摄像头的marker，并移除不在当前列表中的marker
     */
    public void updateCameras(AMap mAMap, AMapNaviCameraInfo[] cameras) {
        // Works in two phases: first add markers for new cameras, then drop markers whose keys are
        // absent from cameras. With a null or empty array the first phase is skipped and the
        // second removes every tracked marker. Any exception is printed and abandons the rest of
        // the update.
        try {
            if (cameras != null && cameras.length > 0) {
                for (int i = 0; i < cameras.length; i++) {
                    // A type-0 camera with speed 0 is skipped and gets no marker; the other
                    // cameras and the stale-marker removal below still run.
                    if ((cameras[i].getCameraType() == 0) && (cameras[i].getCameraSpeed() == 0)) {
                        continue;
                    }
                    // Reached only by a camera that passed the skip test above. A null map
                    // therefore returns before the removal phase and leaves existing markers
                    // untouched, while a null map with only skipped cameras still reaches removal.
                    if (mAMap == null) {
                        return;
                    }
                    // Joins longitude (getX), type and latitude (getY); for example x=116.4, type
                    // 2, y=39.9 gives "116.4-2-39.9". The removal loop rebuilds the same format,
                    // so the two must stay identical.
                    String key = cameras[i].getX() + "-" + cameras[i].getCameraType() + "-"
                            + cameras[i].getY();
                    // A tracked camera keeps its marker unchanged. This also skips a later
                    // duplicate key in the same array, because the first occurrence is put into
                    // the map below.
                    if (markersByKey.keySet().contains(key)) {
                        Log.i("CameraOverlay", "key 包含在 map 中,距离摄像头:"+cameras[i].getCameraDistance() + "米");
                        continue;
                    }
                    // The flag flips for every camera that gets this far, including default-type
                    // ones. With two new cameras in a row, the first gets alternate=true (anchorX
                    // 1.0, Active icon) and the second gets alternate=false (anchorX 0.0, plain
                    // icon).
                    boolean alternate = false;
                    if (alternateFlag) {
                        alternateFlag = false;
                        alternate = false;
                    } else {
                        alternateFlag = true;
                        alternate = true;
                    }
                    List<Marker> markerList = new ArrayList<Marker>();
                    int cameraType = cameras[i].getCameraType();
                    // An anchor x of 1.0 puts the icon's right edge on the camera point, so the
                    // icon sits to its left; 0.0 places it to the right. The y anchor of 0.7 puts
                    // the point 70% of the way down the icon.
                    float anchorX = 0.0f;
                    if (alternate) {
                        anchorX = 1.0f;
                    }
                    float anchorY = 0.7f;
                    Log.e("CameraOverlay", "key 不包含在 map 中,摄像头类型="+cameraType+",距离:"+cameras[i].getCameraDistance());
                    // Types 1 and 3 share the type-1 icons, and types 2, 4 and 5 each have their
                    // own pair. Type 0 draws the camera speed as text, and any other type gets
                    // defaultIcon centred on the point.
                    switch (cameraType) {
                        case 1:
                        case 3:
                            Marker marker = mAMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(cameras[i].getY(), cameras[i].getX()))
                                    .anchor(anchorX, anchorY)
                                    .icon(alternate ? type1ActiveIcon : type1Icon));
                            marker.setVisible(markerVisible);
                            markerList.add(marker);
                            break;

                        case 2:
                            Marker marker1 = mAMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(cameras[i].getY(), cameras[i].getX()))
                                    .anchor(anchorX, anchorY)
                                    .icon(alternate ? type2ActiveIcon : type2Icon));
                            marker1.setVisible(markerVisible);
                            markerList.add(marker1);
                            break;

                        case 4:
                            Marker marker4 = mAMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(cameras[i].getY(), cameras[i].getX()))
                                    .anchor(anchorX, anchorY)
                                    .icon(alternate ? type4ActiveIcon : type4Icon));
                            marker4.setVisible(markerVisible);
                            markerList.add(marker4);
                            break;

                        case 5:
                            Marker marker5 = mAMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(cameras[i].getY(), cameras[i].getX()))
                                    .anchor(anchorX, anchorY)
                                    .icon(alternate ? type5ActiveIcon : type5Icon));
                            marker5.setVisible(markerVisible);
                            markerList.add(marker5);
                            break;

                        case 0:
                            // Builds a standalone TextView showing the speed in red over a
                            // background bitmap, then snapshots it into a descriptor with
                            // fromView. The view is never added to a layout.
                            TextView textView = new TextView(context);
                            textView.setTextColor(Color.RED);
                            textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                            int cameraSpeed = cameras[i].getCameraSpeed();
                            // Speeds above 99, that is three digits, get smaller text and more top
                            // padding. For example, 120 uses 20sp with 8dp padding, while 60 uses
                            // 24sp with 5dp.
                            if (cameraSpeed > 99) {
                                textView.setTextSize(20);
                                textView.setPadding(0, DimenUtils.dp2px(context,8), 0, 0);
                            } else {
                                textView.setTextSize(24);
                                textView.setPadding(0, DimenUtils.dp2px(context, 5), 0, 0);
                            }
                            textView.setText(cameraSpeed + "");
                            // The background resource follows the same alternation that picks the
                            // Active or plain icon for the other types.
                            Bitmap camera = BitmapFactory.decodeResource(context.getResources(),
                                    alternate ? 2131230894 : 2131230895);
                            // setBackground is used from API 17 up and setBackgroundDrawable below
                            // that; both set the same drawable.
                            if (Build.VERSION.SDK_INT >= 17) {
                                textView.setBackground(new BitmapDrawable(context.getResources(), camera));
                            } else {
                                textView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), camera));
                            }

                            BitmapDescriptor bitMap = BitmapDescriptorFactory
                                    .fromView(textView);
                            Marker marker0 = mAMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(cameras[i].getY(), cameras[i].getX()))
                                    .anchor(anchorX, anchorY)
                                    .icon(bitMap));
                            marker0.setVisible(markerVisible);
                            markerList.add(marker0);
                            break;

                        default:
                            // Default markers are centred and always use defaultIcon whatever the
                            // alternation, though the flag was still flipped above.
                            Marker marker_de = mAMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(cameras[i].getY(), cameras[i].getX()))
                                    .anchor(0.5f, 0.5f)
                                    .icon(defaultIcon));
                            marker_de.setVisible(markerVisible);
                            markerList.add(marker_de);
                            break;
                    }
                    // Stored right after the marker is added, so the key check skips this camera
                    // both later in this array and in later calls.
                    markersByKey.put(key, markerList);
                }

            }

            if (markersByKey != null) {
                // Keys are collected here and removed after the loop, because removing from the
                // map while iterating its keySet would throw ConcurrentModificationException.
                List<String> removedKeyList = new ArrayList<String>();
                for (String key : markersByKey.keySet()) {
                    boolean contains = false;
                    // Checks the key against every camera in the current array, including skipped
                    // type-0, speed-0 ones. A null array leaves contains false, so every key is
                    // removed.
                    for (int i = 0; (cameras != null && i < cameras.length); i  ++)
                    {
                        String cameraKey = cameras[i].getX() + "-" + cameras[i].getCameraType() + "-" + cameras[i].getY();
                        if (cameraKey.equals(key))
                        {
                            contains = true;
                        }
                    }
                    if (!contains)
                    {
                        List<Marker> markerlist = markersByKey.get(key);
                        removedKeyList.add(key);
                        for (int i=0;i<markerlist.size();i++)
                        {
                            Marker mariker = markerlist.get(i);
                            // Takes the marker off the map; the list is then cleared so it holds
                            // no reference to it.
                            mariker.remove();
                        }
                        markerlist.clear();
                    }
                }
                for (int i=0;i<removedKeyList.size();i++)
                {
                    markersByKey.remove(removedKeyList.get(i));
                }
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes every tracked marker from the map and empties both the lists and markersByKey, while
     * keeping the icons. A later updateCameras call therefore treats every camera as new and
     * redraws it.
     */
    public void clearMarkers() {
        try {
            if (markersByKey != null) {
                Iterator<String> iterator = markersByKey.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    List<Marker> markerList = markersByKey.get(key);
                    for (int i = 0; i < markerList.size(); i++) {
                        markerList.get(i).remove();
                    }
                    markerList.clear();
                }
                markersByKey.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears all markers and then recycles each non-null icon descriptor. A failure is printed and
     * stops the remaining recycling.
     */
    public void release(){
        try {
            if (markersByKey != null) {
                clearMarkers();
                markersByKey.clear();
            }
            if (defaultIcon != null) {
                defaultIcon.recycle();
            }
            if(type4ActiveIcon != null){
                type4ActiveIcon.recycle();
                type4ActiveIcon = null;
            }
            if(type4Icon != null){
                type4Icon.recycle();
                type4Icon = null;
            }
            if(type1Icon != null){
                type1Icon.recycle();
                type1Icon = null;
            }
            if(type1ActiveIcon != null){
                type1ActiveIcon.recycle();
                type1ActiveIcon = null;
            }
            if(type5Icon != null){
                type5Icon.recycle();
                type5Icon = null;
            }
            if(type5ActiveIcon != null){
                type5ActiveIcon.recycle();
                type5ActiveIcon = null;
            }
            if(type2Icon != null){
                type2Icon.recycle();
                type2Icon = null;
            }
            if(type2ActiveIcon != null){
                type2ActiveIcon.recycle();
                type2ActiveIcon = null;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
