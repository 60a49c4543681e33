// Stand-in for Baidu location SDK (not served): one location result built from an android.location.Location.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final Location location;
    private Address address;
    private String locationDescribe;

    BDLocation(int locType, Location location) {
        this.locType = locType;
        this.location = location;
    }

    void setAddress(Address address, boolean withDescribe) {
        this.address = address;
        if (withDescribe && address != null && address.getFeatureName() != null) {
            locationDescribe = "在" + address.getFeatureName() + "附近";
        }
    }

    public int getLocType() {
        return locType;
    }

    public String getTime() {
        long t = location != null ? location.getTime() : System.currentTimeMillis();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 4.9E-324;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 4.9E-324;
    }

    public float getRadius() {
        return location != null ? location.getAccuracy() : 0f;
    }

    public float getSpeed() {
        return location != null ? location.getSpeed() : 0f;
    }

    public int getSatelliteNumber() {
        return location != null && location.getExtras() != null ? location.getExtras().getInt("satellites", 0) : 0;
    }

    public double getAltitude() {
        return location != null ? location.getAltitude() : 0d;
    }

    public float getDirection() {
        return location != null ? location.getBearing() : 0f;
    }

    /** Operator type; unknown (0) here. */
    public int getOperators() {
        return 0;
    }

    public String getAddrStr() {
        return address != null && address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
    }

    public String getCity() {
        return address != null ? address.getLocality() : null;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
