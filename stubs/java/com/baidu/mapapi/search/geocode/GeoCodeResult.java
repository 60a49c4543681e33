// Stand-in for Baidu map search SDK (not served): result of a forward geocode (never made by the app).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
