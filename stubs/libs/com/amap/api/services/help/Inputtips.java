// Stand-in for the AMap search SDK (remote service): keyword suggestions from android.location.Geocoder.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    /** AMap's "unknown error" code, given when the Geocoder fails. */
    private static final int CODE_FAILED = 1900;
    private static final int MAX_RESULTS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Looks the keyword up on a background thread and answers on the main looper. */
    public void requestInputtipsAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                // Results come from the platform Geocoder, not AMap's service, up to 10 at a time.
                // Any exception, such as the IOException thrown when there is no geocoding
                // backend, sends code 1900 along with the tips added before it.
                List<Address> found = new Geocoder(context).getFromLocationName(query.keyword, MAX_RESULTS);
                for (Address a : found == null ? new ArrayList<Address>() : found) {
                    if (inCity(a)) {
                        tips.add(tip(a));
                    }
                }
            } catch (Exception e) {
                code = CODE_FAILED;
            }
            int answer = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onGetInputtips(tips, answer);
                }
            });
        }, "inputtips").start();
    }

    /** With a city limit, keeps places whose city or province names match the query's city. */
    private boolean inCity(Address a) {
        // Matching here is by name: the city "Beijing" keeps an address whose admin area is
        // "Beijing Municipality", because either name containing the other counts. An address with
        // none of the three names is dropped.
        if (!query.cityLimit || query.city == null || query.city.isEmpty()) {
            return true;
        }
        for (String area : new String[]{a.getLocality(), a.getSubAdminArea(), a.getAdminArea()}) {
            if (area != null && !area.isEmpty() && (area.contains(query.city) || query.city.contains(area))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the name, district and point are filled here, while the SDK's Tip also carries fields
     * such as the POI id, address and adcode.
     */
    private static Tip tip(Address a) {
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        String name = a.getFeatureName() != null ? a.getFeatureName() : line;
        String district = a.getSubLocality() != null ? a.getSubLocality() : a.getLocality();
        LatLonPoint point = a.hasLatitude() && a.hasLongitude() ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null;
        return new Tip(name == null ? "" : name, district == null ? "" : district, point);
    }
}
