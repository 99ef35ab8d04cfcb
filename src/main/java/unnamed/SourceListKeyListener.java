/*
 * Runs when Enter is released in the source list search box. It stores the trimmed keyword, shows
 * loading, closes the keyboard and reloads the list from page 1. Unlike SearchKeyListener, an
 * empty keyword still starts a search.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class SourceListKeyListener implements View.OnKeyListener {
    final InfoSubCategorySourceList activity;

    public SourceListKeyListener(InfoSubCategorySourceList activity) {
        this.activity=activity;
    }

    //回车事件
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean hasRet = false;

        // Only the release of Enter searches, so one press starts one search.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InfoSubCategorySourceList.setKeyWord(activity,InfoSubCategorySourceList.getEtSearch(activity).getText().toString().trim());
            // The loading view is shown before the request so it covers the list while the new
            // results load.
            InfoSubCategorySourceList.getLoad(activity).show(R.string.loadding, true, true, "255");

            PublicUtil.closeKeyBoard(activity);
            //搜索的时候把页数还原1
            InfoSubCategorySourceList.resetCurrentPage(activity, 1);
            InfoSubCategorySourceList.invokeSearchDetail(activity, 3);
            hasRet = true;
        }

        // hasRet is true only when a search was started, so other keys pass on to the view's
        // normal handling.
        return hasRet;
    }
}
