package cn.cyrenia.ckj10898426;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 页面路由：记录页面历史，按模块类型打开页面
 */
public class PageGroup {
    /** 模块类型对应的页面 */
    private static final Map<String, String> MODULES = new HashMap<String, String>();

    static {
        MODULES.put("4007", "cn.cyrenia.vertify.activity.free.typenine.SelfGridView4007");
        MODULES.put("4008", "cn.cyrenia.vertify.activity.free.typenine.SelfGridView4008");
        MODULES.put("5004", "cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004");
        MODULES.put("5014", "cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014");
        MODULES.put("5006", "cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006");
        MODULES.put("5060", "cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060");
    }

    private final Activity activity;
    private final LinkedList<String> history = new LinkedList<String>();

    public PageGroup(Activity activity) {
        this.activity = activity;
    }

    /**
     * 从fromPageId跳到toPageId：打开moduleType对应的页面，页面id放在"pageId"中；其他类型不打开
     */
    public void goNextPage(String fromPageId, String toPageId, boolean addHistory, String pageType, String moduleType) {
        if (addHistory) {
            history.add(fromPageId);
        }
        String screen = MODULES.get(moduleType);
        if (screen != null) {
            Intent intent = new Intent();
            intent.setClassName(activity, screen);
            intent.putExtra("pageId", toPageId);
            intent.putExtra("pageType", pageType);
            activity.startActivity(intent);
        }
    }
}
