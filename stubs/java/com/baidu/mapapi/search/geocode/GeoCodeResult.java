/*
 * Stand-in for the Baidu map SDK's GeoCodeResult (the SDK can't be had here); the app does not geocode.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
