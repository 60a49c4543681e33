// Stand-in for Baidu location SDK (not served): hands on the platform LocationManager's last known fix (address via Geocoder).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        requestFix();
    }

    public void restart() {
        mStarted = true;
        requestFix();
    }

    /** The result reaches the listeners on the main thread, after the caller returns. */
    private void requestFix() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                BDLocation result = locate();
                for (BDLocationListener l : new ArrayList<>(mListeners)) l.onReceiveLocation(result);
            }
        });
    }

    private BDLocation locate() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return new BDLocation(BDLocation.TypeCriteriaException, null);
        Location best = null;
        try {
            List<String> providers = new ArrayList<>();
            if (mOption.openGps) providers.add(LocationManager.GPS_PROVIDER);
            providers.add(LocationManager.NETWORK_PROVIDER);
            providers.add(LocationManager.PASSIVE_PROVIDER);
            for (String p : providers) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            // No location permission: Baidu reports this as a server-side failure.
            return new BDLocation(BDLocation.TypeServerError, null);
        } catch (IllegalArgumentException e) {
            // A provider this device does not have.
        }
        if (best == null) return new BDLocation(BDLocation.TypeCriteriaException, null);
        BDLocation result = new BDLocation(LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation, best);
        if (mOption.isNeedAddress || mOption.isNeedLocationDescribe) {
            try {
                List<Address> list = new Geocoder(mContext).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) result.setAddress(list.get(0), mOption.isNeedLocationDescribe);
            } catch (IOException | IllegalArgumentException e) {
                // Located without an address.
            }
        }
        return result;
    }
}
