/*
 * Stand-in for the Baidu map SDK's PoiSearch (the SDK can't be had here). searchInCity finds the
 * places of stubs/data/baidu/pois.json in the city (a trailing 市 aside) whose name or address holds
 * the keyword, one page of them (pageNum counts from 0, as in the SDK); no place on the page gives
 * RESULT_NOT_FOUND and no list. The listener is called back later on the main looper.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StubPois;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null || option.keyword == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (StubPois.Poi p : StubPois.all()) {
            if (cityOf(p.city).equals(cityOf(option.city))
                    && (p.name.contains(option.keyword) || p.address.contains(option.keyword))) {
                found.add(p.toInfo());
            }
        }
        int from = Math.max(0, option.pageNum) * option.pageCapacity;
        final PoiResult result = new PoiResult();
        if (from < found.size()) {
            result.allPoi = new ArrayList<PoiInfo>(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        StubPois.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    private static String cityOf(String city) {
        String c = city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** After destroy no result is delivered. */
    public void destroy() {
        listener = null;
    }
}
