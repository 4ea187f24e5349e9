/*
 * Shows a car marker and a trail marker on an AMap map and moves them to each location fix passed
 * to start. A fix within jumpDistance metres of the car marker is animated: prepareAnimation
 * splits the move and turn into stepCount equal steps, and a single-thread scheduler runs a
 * RefreshTask every 50 ms, while each animateStep call applies one step. A farther fix stops the
 * scheduler and jumps straight there. Both paths end in moveTo, which places both markers, rotates
 * the car by 360 - bearing and, while followCamera is set, moves the camera to the car.
 * removeMarkers and release take markers and scheduler down again.
 */
package com.qualerel.cardriver.activities.journey_new.view;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.autonavi.amap.mapcore.IPoint;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.tools.utils.ThreadFactoryBuilder;
import com.qualerel.cardriver.tools.utils.CoordinateUtils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CarOverlay {
    protected TextureMapView mapView;
    /**
     * Per-step offset in map pixel coordinates, from (end - start) / stepCount; the difference is
     * divided as ints before being stored, so a 100-unit move in x gives stepX 50.
     */
    protected double stepX;
    protected double stepY;
    protected float rotateStep;
    /**
     * Number of moving animateStep calls per fix and the divisor for the step offsets and
     * rotateStep.
     */
    protected int stepCount = 2;
    /**
     * Reset to 0 by prepareAnimation and incremented by every animateStep call.
     */
    protected int stepIndex;
    protected boolean followCamera = true;
    /**
     * Start point of the current animation; offsets are scaled from it by stepIndex, so steps do
     * not add up on the marker's own drifting position.
     */
    protected IPoint lastPoint = null;
    protected float startRotation = 0f;
    /**
     * Set by prepareAnimation and cleared whenever the scheduler is stopped; animateStep does
     * nothing while it is false.
     */
    protected boolean animating = false;
    /**
     * Heading in degrees; the camera uses it directly, while the car marker is turned to 360 -
     * bearing.
     */
    protected float bearing = 0f;
    protected BitmapDescriptor carIcon = null;
    protected BitmapDescriptor trailIcon = null;
    protected Marker carMarker;
    protected Marker trailMarker;
    protected Polyline route;
    protected AMap map = null;
    /**
     * Read only when the trail marker is first created in start.
     */
    protected boolean markerVisible = true;
    protected LatLng position = null;
    /**
     * Null while no animation runs; startScheduler creates it only when null, so nulling it after
     * shutdown lets the next near fix start a new one.
     */
    private ScheduledExecutorService scheduler;
    protected final int jumpDistance = 150;//超过此距离(米)直接跳到新位置
    protected int loopLength = 1800;//旋转角度取模的上限

    /**
     * Decodes the trail and car drawables into marker icons once, so start can reuse them for
     * every marker it creates.
     */
    public CarOverlay(Context mContext, TextureMapView mapView) {
        this.mapView = mapView;
        trailIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.map_point_my));
        carIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.map_cs_driving));
        loopLength = 1800;
    }

    /**
     * Applies one animation step: the target is lastPoint plus stepIndex times the per-step offset
     * and the heading is startRotation plus stepIndex times rotateStep, then moveTo places markers
     * and camera.
     */
    final void animateStep() {
        if (!animating) {
            return;
        }
        Marker marker = carMarker;
        if (marker == null) {
            return;
        }
        if (map == null) {
            return;
        }
        IPoint endPoint = null;
        double moveX = 0;
        double moveY = 0;
        try {
            endPoint = carMarker.getGeoPoint();
            // With stepCount 2, calls see stepIndex 0 and 1 and move; the third sees 2, bumps it
            // to 3 and returns, so later ticks do nothing until prepareAnimation resets stepIndex.
            if (stepIndex++ < stepCount) {
                moveX = (lastPoint.x + stepX * stepIndex);
                moveY = (lastPoint.y + stepY * stepIndex);
                bearing = startRotation + rotateStep * stepIndex;
                // Keeps the sign, so 350 + 2 × 10 stays 370 and -20 stays -20.
                bearing = bearing % loopLength;
            } else {
                return;
            }
            // If both computed coordinates are 0 the car marker's current point is used instead.
            if (moveX != 0 || moveY != 0)
                endPoint = new IPoint((int) moveX, (int) moveY);
            //更新位置
            moveTo(endPoint);
        } catch (Throwable e) {
            // Any error in a step is printed and that step is dropped; the scheduled task keeps
            // its schedule.
            e.printStackTrace();
        }

    }

    /**
     * Unlike release, this also removes the route polyline and keeps carIcon, so start can draw
     * the markers again afterwards.
     */
    public void removeMarkers() {
        if (carMarker != null) {
            carMarker.remove();
        }
        if (trailMarker != null) {
            trailMarker.remove();
        }
        if (route != null) {
            route.remove();
            route = null;
        }
        carMarker = null;
        trailMarker = null;
        if (scheduler != null) {
            if (!scheduler.isShutdown()) {
                scheduler.shutdown();
            }
            animating = false;
            scheduler = null;
        }
    }

    protected void startScheduler() {
        if (scheduler == null) {
            ThreadFactoryBuilder.ThreadNameBuilder builder = new ThreadFactoryBuilder.ThreadNameBuilder();
            builder.setNamePattern("caroverlay-schedule-pool-%d");//format
            builder.setDaemon(true);//daemon
            ThreadFactoryBuilder tfBuilder = builder.build();
            scheduler = new ScheduledThreadPoolExecutor(1, tfBuilder);
            // Starts at once and fires every 50 ms; one thread means ticks never run in parallel.
            scheduler.scheduleAtFixedRate(new RefreshTask(this), 0, 50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stores the flag and, when the map and both markers exist, snaps the trail marker onto the
     * car, re-applies the car's own point and angle and, if following, centres the camera on the
     * car at zoom 16, tilt 0 and the current bearing.
     */
    public void setFollowCamera(boolean followCamera) {
        this.followCamera = followCamera;
        Marker carMarker = this.carMarker;
        if (carMarker == null) {
            return;
        }
        if (map == null) {
            return;
        }
        Marker trailMarker = this.trailMarker;
        if (trailMarker == null) {
            return;
        }
        carMarker.setFlat(true);
        trailMarker.setGeoPoint(carMarker.getGeoPoint());

        carMarker.setGeoPoint(carMarker.getGeoPoint());
        carMarker.setRotateAngle(carMarker.getRotateAngle());
        if (this.followCamera) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(this.carMarker.getPosition())
                    .bearing(bearing).tilt(0).zoom(16).build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Entry point for each fix; ignores calls without a map, a position or a car icon, and creates
     * both markers at the first fix.
     */
    public void start(AMap aMap, LatLng latLng, float angle) {
        if (aMap == null || latLng == null) {
            return;
        }
        if (this.carIcon == null) {
            return;
        }
        this.map = aMap;
        try {
            if (carMarker == null) {
                carMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .setFlat(true)
                        .icon(this.carIcon)
                        .position(latLng));
            }

            if (trailMarker == null) {
                trailMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .setFlat(true)
                        .icon(this.trailIcon)
                        .position(latLng));
                if (this.markerVisible) {
                    trailMarker.setVisible(true);
                } else {
                    trailMarker.setVisible(false);
                }
            }
            carMarker.setVisible(true);
            IPoint endPoint = IPoint.obtain();
            endPoint = CoordinateUtils.toPixelPoint(latLng.latitude, latLng.longitude, 20);
            //如果两次位置返回距离比较小的话，则用逐步滑动的方式
            if (carMarker == null || AMapUtils.calculateLineDistance(latLng, carMarker.getPosition()) <= (float) jumpDistance) {
                prepareAnimation(endPoint, angle);
                startScheduler();
            } else {
                // Stopping the animation first keeps leftover steps of the previous fix from
                // pulling the marker back along the old path.
                if (scheduler != null) {
                    if (!scheduler.isShutdown()) {
                        scheduler.shutdown();
                    }
                    animating = false;
                    scheduler = null;
                }
                bearing = angle;
                moveTo(endPoint);
            }
            endPoint.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs carMarker and map to be set, which start does before either caller reaches here.
     */
    private void moveTo(IPoint endPoint) {
        carMarker.setGeoPoint(endPoint);
        carMarker.setFlat(true);
        carMarker.setRotateAngle(360 - bearing);
        if (trailMarker != null)
            trailMarker.setGeoPoint(endPoint);
        if (followCamera) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(carMarker.getPosition())
                    .bearing(bearing).tilt(0).zoom(16).build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * Clears carIcon as well, so a later start call returns without drawing anything.
     */
    public void release() {
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        if (trailMarker != null) {
            trailMarker.remove();
            trailMarker = null;
        }
        this.carIcon = null;
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            animating = false;
            scheduler = null;
        }
    }

    //计算逐步移动和旋转的步长
    private void prepareAnimation(IPoint endPoint, float rotate) {
        Marker marker = carMarker;
        if (marker == null) {
            return;
        }
        IPoint startPoint = null;
        startPoint = carMarker.getGeoPoint();
        // With no usable current point the start becomes the end, so both offsets are 0 and the
        // steps land on the new point.
        if (startPoint == null || startPoint.x == 0 || startPoint.y == 0) {
            startPoint = endPoint;
        }
        stepIndex = 0;

        lastPoint = startPoint;
        stepX = (endPoint.x - startPoint.x) / stepCount;
        stepY = (endPoint.y - startPoint.y) / stepCount;
        startRotation = carMarker.getRotateAngle();
        boolean startRorationSameAsEndRotation = Float.compare(startRotation, rotate) == 0;
        if (!startRorationSameAsEndRotation) {
            // moveTo turns the marker to 360 - bearing, so this recovers the previous heading; a
            // marker angle of 350 gives 10.
            startRotation = 360 - startRotation;
        }
        float diff = rotate - startRotation;
        diff = (startRorationSameAsEndRotation ? 0 : diff);
        // Picks the shorter way round: from 350 to 10 the difference -340 becomes 20, giving a
        // rotateStep of 10.
        if (diff > 180) {
            diff -= 360;
        } else if (diff < -180) {
            diff += 360;
        }
        rotateStep = diff / stepCount;
        animating = true;
        return;
    }


}
