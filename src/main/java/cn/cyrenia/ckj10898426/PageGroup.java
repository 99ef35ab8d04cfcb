package cn.cyrenia.ckj10898426;

import android.app.Activity;

import java.util.LinkedList;

/**
 * 页面路由：记录页面历史，按模块类型打开页面
 */
public class PageGroup {
    private final Activity activity;
    private final LinkedList<String> history = new LinkedList<String>();

    public PageGroup(Activity activity) {
        this.activity = activity;
    }

    /**
     * 从fromPageId跳到toPageId
     */
    public void goNextPage(String fromPageId, String toPageId, boolean addHistory, String pageType, String moduleType) {
        if (addHistory) {
            history.add(fromPageId);
        }
    }
}
