/*
 * Stand-in for the Baidu map SDK's PoiResult (the SDK can't be had here): one page of found places.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;

    /** null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
