/*
 * Stand-in for the Baidu map SDK's PoiInfo (the SDK can't be had here): one place of a search result.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
