/*
 * Routes page navigation by module type. A fixed table maps module codes to activity classes.
 * goNextPage can record the source page id in a history list, then starts the mapped activity with
 * the target page id and the page type as extras. Unknown module types open nothing.
 */
package cn.cyrenia.ckj10898426;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5006;
import cn.cyrenia.vertify.activity.free.dyn.DynPersonCenter5060;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4007;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4008;

/**
 * 页面路由：记录页面历史，按模块类型打开页面
 */
public class PageGroup {
    /** 模块类型对应的页面 */
    private static final Map<String, Class<?>> MODULES = new HashMap<String, Class<?>>();

    static {
        // Keys are matched as exact strings, so "4007" matches but " 4007" does not.
        MODULES.put("4007", SelfGridView4007.class);
        MODULES.put("4008", SelfGridView4008.class);
        MODULES.put("5004", DynPorductList5004.class);
        MODULES.put("5014", DynProductCard5014.class);
        MODULES.put("5006", DynPersonCenter5006.class);
        MODULES.put("5060", DynPersonCenter5060.class);
    }

    private final Activity activity;
    /**
     * Source page ids in visiting order, appended even when no page is opened.
     */
    private final LinkedList<String> history = new LinkedList<String>();

    public PageGroup(Activity activity) {
        this.activity = activity;
    }

    /**
     * 从fromPageId跳到toPageId：打开moduleType对应的页面，页面id放在"pageId"中；其他类型不打开
     */
    public void goNextPage(String fromPageId, String toPageId, boolean addHistory, String pageType, String moduleType) {
        // History is recorded before the module lookup, so an unmapped type such as "9999" still
        // adds fromPageId.
        if (addHistory) {
            history.add(fromPageId);
        }
        Class<?> screen = MODULES.get(moduleType);
        if (screen != null) {
            // For "5004" this starts DynPorductList5004 with extras pageId=toPageId and
            // pageType=pageType. The activity passed to the constructor launches it, not the
            // application.
            Intent intent = new Intent(activity, screen);
            intent.putExtra("pageId", toPageId);
            intent.putExtra("pageType", pageType);
            activity.startActivity(intent);
        }
    }
}
