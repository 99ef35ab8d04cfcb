/*
 * Stand-in for the Baidu map SDK's SuggestionResult (the SDK can't be had here).
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {
}
