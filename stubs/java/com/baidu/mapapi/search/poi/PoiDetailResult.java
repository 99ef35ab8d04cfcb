/*
 * Stand-in for the Baidu map SDK's PoiDetailResult (the SDK can't be had here); the app asks for no details.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
