// Stand-in for Baidu map search SDK (not served): one place near a searched point.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
