/*
 * Receives the sub-category list reply and ends both refresh states. On failure it shows an error
 * with a retry hook bound to this handler. On success it parses the "categoryAppSubList" items
 * into the screen's temp list, applies them and calls verifyResult.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.inforelease.InfoSubCategoryVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SubCategoryHandler extends Handler {
    final InfoSubCategoryList activity;
    private SubCategoryHandler(InfoSubCategoryList activity) {
        this.activity = activity;
    }

    public SubCategoryHandler(InfoSubCategoryList activity,
                               SubCategoryRefreshListener subCategoryRefreshListener) {
        this(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = msg.getData().getString("soresult");
        switch (msg.what) {
            case 1:
                InfoSubCategoryList.getListView(activity).onFootRefreshComplete();
                // 请求完成
                InfoSubCategoryList.getListView(activity).onHeadRefreshComplete();
                // Failure means the no-data marker, the web-error marker, or a result that
                // checkResult rejects. The retry goes through SubCategoryReloadListener.
                if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result)) {
                    InfoSubCategoryList.getLoad(activity).showError(R.string.loaderror, true, false, "255");
                    InfoSubCategoryList.getLoad(activity).setInterfaceRef(new SubCategoryReloadListener(this));
                    return;
                }

                InfoSubCategoryList.getLoad(activity).hidden();
                Type type = new SubCategoryTypeToken(this).getType();
                // The parsed list is stored first because applyData reads it back through
                // getItemListTemp. SubCategoryItemClickListener later reads taps from the same
                // list.
                InfoSubCategoryList.setItemListTemp(activity,(ArrayList<InfoSubCategoryVo>) JsonParserDyn.parseItem2Vo(result, type, "categoryAppSubList"));

                //获取列表数据
                InfoSubCategoryList.applyData(activity, InfoSubCategoryList.getItemListTemp(activity));
                // verifyResult runs only after the data is applied.
                InfoSubCategoryList.verifyResult(activity);
                break;
        }

    }
}
