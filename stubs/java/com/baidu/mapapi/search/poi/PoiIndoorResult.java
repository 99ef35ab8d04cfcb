/*
 * Stand-in for the Baidu map SDK's PoiIndoorResult (the SDK can't be had here); the app makes no indoor searches.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
