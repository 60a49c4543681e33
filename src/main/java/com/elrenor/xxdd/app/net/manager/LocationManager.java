/*
 * Wraps a location client in a lazily created singleton that performs single location requests and
 * reports them to one registered callback. The constructor configures the client and registers
 * MyLocationListener, so start() only has to trigger a fix. The listener sorts each result by its
 * location type: GPS, network and offline fixes are stored in lastLocation and passed to
 * onSuccess, three failure types are mapped to ERR_TYPE values for onFailure, and every result is
 * logged.
 */
package com.elrenor.xxdd.app.net.manager;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationManager {

    private LocationClient locationClient;

    private static LocationManager instance;

    private Context context;

    /**
     * Null until the first successful fix; failed results never overwrite it, so it may be older
     * than the latest attempt.
     */
    private BDLocation lastLocation;

    public BDLocation getLastLocation() {
        return lastLocation;
    }

    public void start() {
        // locationClient is never null here, because the only constructor creates it before
        // anything else can call start.
        if (locationClient.isStarted()) {
            locationClient.restart();
        } else {
            locationClient.start();
        }
    }

    private Callback callback;

    /**
     * Only one callback is held; setting a new one replaces the old, and null is allowed since
     * every notification checks for it.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSuccess(BDLocation location);

        void onFailure(ERR_TYPE errType);
    }

    public enum ERR_TYPE {
        NET, PERMISSIONS;
    }


    /**
     * Options are applied in initLocation before the listener is registered, and the application
     * context is used for both the client and the field.
     */
    LocationManager(Context context) {
        this.context = context.getApplicationContext();
        locationClient = new LocationClient(this.context);
        initLocation();
        locationClient.registerLocationListener(new MyLocationListener());
    }

    /**
     * The context only matters on the first call; later calls return the existing instance built
     * with the first caller's application context.
     */
    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager(context);
        }
        return instance;
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度

        option.setCoorType("bd09ll");//返回百度经纬度坐标

        option.setScanSpan(0);//单次定位

        option.setIsNeedAddress(true);//需要地址信息

        option.setOpenGps(true);//使用gps

        option.setLocationNotify(false);

        option.setIsNeedLocationDescribe(true);//需要位置语义化信息

        option.setIsNeedLocationPoiList(true);//需要周边POI列表

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);
    }

    class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The buffer only builds a log message; callers receive the BDLocation itself, not
            // this text.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());//手机方向
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
                lastLocation = location;
                if (callback != null) {
                    callback.onSuccess(location);
                }
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
                lastLocation = location;
                if (callback != null) {
                    callback.onSuccess(location);
                }
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
                lastLocation = location;
                if (callback != null) {
                    callback.onSuccess(location);
                }
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                if (callback != null) {
                    callback.onFailure(ERR_TYPE.PERMISSIONS);
                }
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
                if (callback != null) {
                    callback.onFailure(ERR_TYPE.NET);
                }
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                if (callback != null) {
                    callback.onFailure(ERR_TYPE.PERMISSIONS);
                }
            }
            // Runs for every result, including location types matched by no branch above, which
            // notify no callback and leave lastLocation unchanged.
            Log.i("BaiduLocationApiDem", sb.append(
                    "\nlocationdescribe : ").append(location.getLocationDescribe()).toString());//位置语义化信息
        }
    }
}
