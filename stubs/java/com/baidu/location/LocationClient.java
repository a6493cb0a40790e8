/*
 * Stand-in for the Baidu Location SDK's LocationClient (a device and network location service that
 * can't run here). It reports, on the main thread, the position that the system property
 * "baidu.location" gives as "latitude,longitude,city"; with none set (the default) it reports that no
 * position could be found (TypeCriteriaException).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Asks for one more position; 0 when the request is taken, 6 when the client is not started. */
    public int requestLocation() {
        if (!started) return 6;
        report();
        return 0;
    }

    private void report() {
        handler.post(new Runnable() {
            public void run() {
                if (!started) return;
                BDLocation location = current();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** The position of the setting, or a failed location when none (or a malformed one) is set. */
    static BDLocation current() {
        String setting = System.getProperty("baidu.location", "");
        String[] parts = setting.split(",", 3);
        try {
            if (parts.length == 3) {
                return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(parts[0].trim()),
                        Double.parseDouble(parts[1].trim()), parts[2].trim());
            }
        } catch (NumberFormatException ignored) {
        }
        return new BDLocation(BDLocation.TypeCriteriaException, 4.9E-324, 4.9E-324, null);
    }
}
