/*
 * Stand-in for the Baidu map SDK's SearchResult (the SDK can't be had here): the error code of a result.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
