/*
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (the SDK can't be had here): the adcode and
 * address of the place looked up and the places around it.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public int adcode;
        public String province;
        public String city;
        public String street;
    }

    AddressComponent addressDetail;
    List<PoiInfo> poiList;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
