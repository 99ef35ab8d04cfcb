/*
 * Turns the blacklist web reply into screen state. On failure it shows an error and hands itself
 * to the progress view as the reload target. On success it replaces the activity's data with the
 * parsed "blackList" node, refreshes the list, hides the progress view and shows the empty view
 * when nothing is left. reloadData shows progress and asks the activity for the list again with
 * what 1, so that reply is handled here.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.xmpp.BlackListVo;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.xmpp.xf.XfBlackList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单Handler：显示列表，没有时显示空视图，失败时显示重新加载
 */
@SuppressLint("HandlerLeak")
public final class BlackListHandler extends Handler implements IReloadDataProgress {
    final XfBlackList activity;

    public BlackListHandler(XfBlackList activity, BlackListItemClickListener ignored) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1, the blacklist request's code, is handled; other messages are ignored.
        if (msg.what != 1) {
            return;
        }
        String res = msg.getData().getString("soresult");
        // Missing text, either pool marker, and replies that YYGYContants.checkResult rejects are
        // all treated as failure.
        if (res == null || WebServiceRequest.NO_DATA.equals(res) || WebServiceRequest.WEB_ERROR.equals(res)
                || !YYGYContants.checkResult(res)) {
            XfBlackList.getLoad(activity).showError(R.string.loaderror, true, false, "255");
            // Passes this handler to the progress view as its IReloadDataProgress, whose
            // reloadData below asks for the list again.
            XfBlackList.getLoad(activity).setInterfaceRef(this);
            return;
        }
        List<BlackListVo> list = JsonParserBuy.parseToListByNode(res, new TypeToken<ArrayList<BlackListVo>>() {
        }.getType(), "blackList");
        // Cleared first so a reload replaces the list instead of appending to it. A null parse
        // leaves the list empty.
        XfBlackList.getData(activity).clear();
        if (list != null) {
            XfBlackList.getData(activity).addAll(list);
        }
        XfBlackList.refreshData(activity);
        XfBlackList.getLoad(activity).hidden();
        // Example: a reply whose node parses to zero items leaves the data empty, so the empty
        // view becomes visible.
        XfBlackList.getEmpView(activity).setVisibility(XfBlackList.getData(activity).isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reloadData() {
        XfBlackList.getLoad(activity).show(R.string.loadding, true, true, "255");
        XfBlackList.getBlackList(activity, 1);
    }
}
