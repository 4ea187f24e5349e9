// Stand-in for the AMap location SDK (device): asks Android's LocationManager for fixes and the Geocoder for addresses.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /** AMap's error code for "no permission or location switched off". */
    private static final int ERROR_NO_PROVIDER = 12;
    private static final long INTERVAL_MS = 2000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            if (option.onceLocation) {
                stopLocation();
            }
            deliver(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.post(this::locate);
    }

    public void stopLocation() {
        main.removeCallbacksAndMessages(null);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        stopLocation();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        try {
            List<String> enabled = new ArrayList<>();
            Location last = null;
            for (String p : providers) {
                if (lm != null && lm.getAllProviders().contains(p) && lm.isProviderEnabled(p)) {
                    enabled.add(p);
                    if (last == null && option.locationCacheEnable) {
                        last = lm.getLastKnownLocation(p);
                    }
                }
            }
            if (enabled.isEmpty()) {
                deliver(new AMapLocation(ERROR_NO_PROVIDER, "no location provider is enabled"));
                return;
            }
            if (last != null) {
                deliver(last);
                if (option.onceLocation) {
                    return;
                }
            }
            for (String p : enabled) {
                lm.requestLocationUpdates(p, INTERVAL_MS, 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(new AMapLocation(ERROR_NO_PROVIDER, "location permission missing: " + e.getMessage()));
        }
    }

    private void deliver(Location fix) {
        // Fixes go out in the WGS-84 coordinates Android's LocationManager gives, unlike the AMap
        // SDK, whose fixes in mainland China are in GCJ-02.
        AMapLocation location = fix instanceof AMapLocation ? (AMapLocation) fix : new AMapLocation(fix);
        if (location.getErrorCode() == 0 && option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    location.setAddress(found.get(0));
                }
            } catch (Exception e) {
                // no address: the fix is delivered without one
            }
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
