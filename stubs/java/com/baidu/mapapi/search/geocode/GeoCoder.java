// Stand-in for Baidu map search SDK (not served): reverse geocoding through android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /** Looks up the places at the point; the result reaches the listener on the main thread. */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (mDestroyed || option == null || option.location == null) return false;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed || mListener == null) return;
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                try {
                    List<Address> found = new Geocoder(Utils.getApp())
                            .getFromLocation(option.location.latitude, option.location.longitude, 10);
                    List<PoiInfo> pois = new ArrayList<>();
                    if (found != null) {
                        for (Address a : found) {
                            PoiInfo poi = new PoiInfo();
                            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                            poi.name = a.getFeatureName() != null ? a.getFeatureName() : line;
                            poi.address = line;
                            pois.add(poi);
                        }
                    }
                    if (pois.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    result.setPoiList(pois);
                } catch (IOException e) {
                    result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                } catch (IllegalArgumentException e) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
                mListener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
