// Stand-in for the AMap navigation SDK (remote service): plans straight legs between the given points and drives them.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class AMapNavi {
    /** Assumed average driving speed for route times, metres per second (50 km/h). */
    private static final double ROUTE_SPEED = 50 / 3.6;
    /** Route error codes for a missing start and a missing end point. */
    private static final int ERROR_START = 3;
    private static final int ERROR_END = 6;
    /** Id of the one route planned. */
    private static final int ROUTE_ID = 12;
    private static final long STEP_MS = 1000;

    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final NaviSetting naviSetting = new NaviSetting();
    private final Runnable step = this::step;
    private AMapNaviPath path;
    private double[] legEnds = new double[0];
    private int emulatorSpeed = 60;
    private boolean useInnerVoice;
    private int naviType;
    private double travelled;
    private int lastLeg;

    /** The engine is ready at once; listeners added before the next main-loop turn hear it. */
    public static synchronized AMapNavi getInstance(Context context) {
        // The context is never used here, whereas AMap's engine is set up with it.
        if (instance == null) {
            AMapNavi created = new AMapNavi();
            created.main.post(() -> created.each(AMapNaviListener::onInitNaviSuccess));
            instance = created;
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public NaviSetting getNaviSetting() {
        return naviSetting;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        // Stored but never read, so nothing is spoken, whereas in AMap true makes the SDK announce
        // guidance with its built-in voice.
        this.useInnerVoice = useInnerVoice;
    }

    /** Kilometres per hour. */
    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    /** The stand-in's own strategy code, one bit per wish; routes are straight legs whatever it is. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidSpeed, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** Route from the first start through the way points to the last end; answers on the main looper. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            int code = from == null || from.isEmpty() ? ERROR_START : ERROR_END;
            main.post(() -> each(l -> {
                l.onCalculateRouteFailure(code);
                l.onCalculateRouteFailure(new AMapCalcRouteResult());
            }));
            return false;
        }
        List<NaviLatLng> ways = wayPoints == null ? new ArrayList<>() : new ArrayList<>(wayPoints);
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(from.get(0));
        coords.addAll(ways);
        coords.add(to.get(to.size() - 1));
        double[] ends = new double[coords.size() - 1];
        double length = 0;
        for (int i = 0; i < ends.length; i++) {
            length += distance(coords.get(i), coords.get(i + 1));
            ends[i] = length;
        }
        AMapNaviPath planned = new AMapNaviPath(coords, ways, (int) Math.round(length), (int) Math.round(length / ROUTE_SPEED));
        main.post(() -> {
            path = planned;
            legEnds = ends;
            each(l -> {
                l.onCalculateRouteSuccess(new int[]{ROUTE_ID});
                l.onCalculateRouteSuccess(new AMapCalcRouteResult());
            });
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** One stretch per leg; traffic is a remote service, so every stretch is "unknown" (0). */
    public List<AMapTrafficStatus> getTrafficStatuses(int start, int distance) {
        // Start and distance are ignored, and the whole route is always returned leg by leg,
        // whereas in AMap they choose the stretch asked about.
        List<AMapTrafficStatus> statuses = new ArrayList<>();
        for (int i = 0; i < legEnds.length; i++) {
            statuses.add(new AMapTrafficStatus(0, (int) Math.round(legEnds[i] - (i == 0 ? 0 : legEnds[i - 1]))));
        }
        return statuses;
    }

    /** GPS reports the start once; EMULATOR then drives the route at the emulator speed. */
    public boolean startNavi(int type) {
        if (path == null) {
            return false;
        }
        stopNavi();
        naviType = type;
        travelled = 0;
        lastLeg = 0;
        main.post(() -> {
            each(l -> l.onStartNavi(type));
            report();
            resumeNavi();
        });
        return true;
    }

    public void pauseNavi() {
        main.removeCallbacks(step);
    }

    public void resumeNavi() {
        main.removeCallbacks(step);
        if (naviType == NaviType.EMULATOR && path != null) {
            main.postDelayed(step, STEP_MS);
        }
    }

    public void stopNavi() {
        naviType = 0;
        main.removeCallbacks(step);
    }

    public void destroy() {
        stopNavi();
        main.removeCallbacksAndMessages(null);
        listeners.clear();
        path = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void step() {
        if (naviType != NaviType.EMULATOR || path == null) {
            return;
        }
        travelled = Math.min(path.getAllLength(), travelled + emulatorSpeed / 3.6 * STEP_MS / 1000);
        report();
        if (travelled >= path.getAllLength()) {
            naviType = 0;
            each(AMapNaviListener::onArriveDestination);
            each(AMapNaviListener::onEndEmulatorNavi);
        } else {
            main.postDelayed(step, STEP_MS);
        }
    }

    /** Tells the listeners where the car is after travelled metres. */
    private void report() {
        int leg = 0;
        while (leg < legEnds.length - 1 && travelled >= legEnds[leg]) {
            leg++;
        }
        for (; lastLeg < leg; lastLeg++) {
            int wayId = lastLeg;
            each(l -> l.onArrivedWayPoint(wayId));
        }
        NaviLatLng a = path.getCoordList().get(leg);
        NaviLatLng b = path.getCoordList().get(leg + 1);
        double legStart = leg == 0 ? 0 : legEnds[leg - 1];
        double f = legEnds[leg] > legStart ? Math.min(1, (travelled - legStart) / (legEnds[leg] - legStart)) : 1;
        NaviLatLng at = new NaviLatLng(a.getLatitude() + f * (b.getLatitude() - a.getLatitude()),
                a.getLongitude() + f * (b.getLongitude() - a.getLongitude()));
        double y = Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude())) * Math.cos(Math.toRadians(b.getLatitude()));
        double x = Math.cos(Math.toRadians(a.getLatitude())) * Math.sin(Math.toRadians(b.getLatitude()))
                - Math.sin(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.cos(Math.toRadians(b.getLongitude() - a.getLongitude()));
        float bearing = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        int retain = (int) Math.round(path.getAllLength() - travelled);
        NaviInfo info = new NaviInfo(leg, (int) Math.round(legEnds[leg] - travelled), retain, (int) Math.round(retain / ROUTE_SPEED), "");
        AMapNaviLocation location = new AMapNaviLocation(at, bearing);
        each(l -> l.onLocationChange(location));
        each(l -> l.onNaviInfoUpdate(info));
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private void each(Consumer<AMapNaviListener> call) {
        for (AMapNaviListener listener : listeners) {
            call.accept(listener);
        }
    }
}
