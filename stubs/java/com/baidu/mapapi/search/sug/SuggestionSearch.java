/*
 * Stand-in for the Baidu map SDK's SuggestionSearch (the SDK can't be had here). The app only
 * creates, listens on and destroys it, never asking for suggestions, so it never calls back.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
