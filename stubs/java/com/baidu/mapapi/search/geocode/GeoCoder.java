/*
 * Stand-in for the Baidu map SDK's GeoCoder (the SDK can't be had here). reverseGeoCode answers the
 * adcode, province, city and street (its address) of the nearest place in stubs/data/baidu/pois.json
 * (none within 10 km: RESULT_NOT_FOUND)
 * and the places within 2 km, nearest first; the listener is called back later on the main looper.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StubPois;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private static final double FOUND_METRES = 10000;
    private static final double NEARBY_METRES = 2000;
    private static final int NEARBY_MAX = 10;

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<StubPois.Poi> near = new ArrayList<StubPois.Poi>();
        for (StubPois.Poi p : StubPois.all()) {
            if (p.distanceTo(option.location) <= FOUND_METRES) {
                near.add(p);
            }
        }
        near.sort((a, b) -> Double.compare(a.distanceTo(option.location), b.distanceTo(option.location)));
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            StubPois.Poi nearest = near.get(0);
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.adcode = nearest.adcode;
            result.addressDetail.province = nearest.province;
            result.addressDetail.city = nearest.city;
            result.addressDetail.street = nearest.address;
            result.poiList = new ArrayList<>();
            for (StubPois.Poi p : near) {
                if (p.distanceTo(option.location) <= NEARBY_METRES && result.poiList.size() < NEARBY_MAX) {
                    result.poiList.add(p.toInfo());
                }
            }
        }
        StubPois.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** After destroy no result is delivered. */
    public void destroy() {
        listener = null;
    }
}
