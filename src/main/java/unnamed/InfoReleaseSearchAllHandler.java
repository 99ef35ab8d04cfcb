/*
 * Receives the result of an info-release search on the handler's thread and ends both pull-refresh
 * states of the list. On failure it shows a load error with a retry hook; on success it parses the
 * items and the total count into the screen. The retry path goes through SearchAllReloadListener,
 * which requests page 1 again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息发布搜索结果
 */
public final class InfoReleaseSearchAllHandler extends Handler {
    final InfoReleaseSearchAll activity;
    private InfoReleaseSearchAllHandler(InfoReleaseSearchAll activity) {
        this.activity = activity;
    }

    public InfoReleaseSearchAllHandler(InfoReleaseSearchAll activity,
                                        SearchAllCallback searchAllCallback) {
        this(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = msg.getData().getString("soresult");
        // Only message code 1 is acted on; any other code is ignored after the result string is
        // read from "soresult".
        switch (msg.what) {
            case 1:
                InfoReleaseSearchAll.getListView(activity).onHeadRefreshComplete();
                InfoReleaseSearchAll.getListView(activity).onFootRefreshComplete();
                // Any of three conditions counts as failure: the no-data marker, the web-error
                // marker, or a result that checkResult rejects. The error view then gets a reload
                // listener bound to this handler.
                if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result)) {
                    InfoReleaseSearchAll.getLoad(activity).showError(R.string.loaderror, true, false, "255");
                    InfoReleaseSearchAll.getLoad(activity).setInterfaceRef(new SearchAllReloadListener(this));
                    return;
                }

                InfoReleaseSearchAll.getLoad(activity).hidden();

                Type type = new InfoListTypeToken(this).getType();

                // Items are read from the "searchListItem" field of the result JSON.
                ArrayList<InfoListBaseVo> itemList = JsonParserDyn.parseItem2Vo(result, type, "searchListItem");

                try {
                    // A missing or bad "count" field only prints the exception. The count keeps
                    // its previous value, and the parsed items are still applied.
                    InfoReleaseSearchAll.setCount(activity,new JSONObject(result).getString("count"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Data is applied before onDataLoaded is called.
                InfoReleaseSearchAll.applyData(activity,itemList);
                InfoReleaseSearchAll.onDataLoaded(activity);
                break;
        }

    }
}
