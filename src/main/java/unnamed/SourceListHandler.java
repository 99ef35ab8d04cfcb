/*
 * Applies the web replies of the sub-category source list on the main thread. Each Message carries
 * the raw reply under "soresult", and its what says which request it answers: 1 is the list, 2 is
 * the filter template, 3 is a search, and 4 is the location check. A failed reply, other than for
 * what 2, puts the load view into its error state and binds a SourceListReloadListener that
 * remembers the what. After a successful what 4, the handler itself starts requests 1 and 2.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoSearchDetailVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * 二级分类信息列表：1 分页列表，2 筛选模板，3 筛选/排序/搜索/下拉刷新/加载更多，4 是否支持定位
 */
public final class SourceListHandler extends Handler {
    final InfoSubCategorySourceList activity;

    public SourceListHandler(InfoSubCategorySourceList activity, SourceListRefreshListener ignored) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The failure test is worked out once, before the switch, so every case shares it. A
        // missing "soresult" gives null, and checkResult(null) is false, so it counts as failed.
        String result = msg.getData().getString("soresult");
        boolean failed = WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) || !YYGYContants.checkResult(result);
        switch (msg.what) {
            case 1:
            case 3:
                // Both refresh spinners stop and the loading dialog closes before success is
                // checked, so a failed reply also leaves the list idle.
                InfoSubCategorySourceList.getListView(activity).onHeadRefreshComplete();
                InfoSubCategorySourceList.getListView(activity).onFootRefreshComplete();
                activity.loadDialog.dismiss();
                if (failed) {
                    // 筛选请求结束，放开下一次筛选
                    if (msg.what == 3) {
                        // Only what 3 sets this flag back; a failed what 1 leaves it as it was.
                        InfoSubCategorySourceList.setComplete(activity, true);
                    }
                    showError(msg.what);
                    return;
                }
                // On success the load view is hidden first, so the list shows through whether it
                // gets items or not.
                InfoSubCategorySourceList.getLoad(activity).hidden();
                // Parses the "searchListItem" array. The token's generic type makes Gson build
                // InfoListBaseVo elements rather than maps.
                ArrayList<InfoListBaseVo> list = JsonParserDyn.parseItem2Vo(result, new SourceListTypeToken(this).getType(), "searchListItem");
                // The "count" node is stored before the data is applied, so verifyResult sees
                // both.
                InfoSubCategorySourceList.setCount(activity, JsonParserBuy.parseNodeResult(result, "count"));
                // what 1 goes through applyData and what 3 through applySearchData, with the same
                // parsing.
                if (msg.what == 1) {
                    InfoSubCategorySourceList.applyData(activity, list);
                } else {
                    InfoSubCategorySourceList.applySearchData(activity, list);
                }
                InfoSubCategorySourceList.verifyResult(activity);
                break;
            case 2:
                // 模板取不到时不显示排序筛选栏
                if (!failed) {
                    // Parsed only on success. A failed what 2 shows no error and gets no retry,
                    // because showError is never called for it.
                    InfoSubCategorySourceList.setSearchDetailVo(activity, JsonParserUtil.parseJson2Vo(result, InfoSearchDetailVo.class));
                    InfoSubCategorySourceList.applySearchFilter(activity);
                }
                break;
            case 4:
                if (failed) {
                    showError(4);
                    return;
                }
                // Only the exact string "1" turns the location bar on. Any other value, or a
                // missing node, hides the bar and clears adCode both globally and in the activity.
                if ("1".equals(JsonParserBuy.parseNodeResult(result, "isOpenLocation"))) {
                    // The shown place is the application's currentPosName if it is set, otherwise
                    // the street of LOCATION_DETAIL, and otherwise "定位失败".
                    if (StringUtil.isNotNull(HQCHApplication.currentPosName)) {
                        InfoSubCategorySourceList.getTvLocation(activity).setText(HQCHApplication.currentPosName + "");
                    } else if (YYGYContants.LOCATION_DETAIL != null) {
                        String street = YYGYContants.LOCATION_DETAIL.getStreet();
                        InfoSubCategorySourceList.getTvLocation(activity).setText(StringUtil.isNull(street) ? "定位失败" : street);
                    } else {
                        InfoSubCategorySourceList.getTvLocation(activity).setText("定位失败");
                        activity.initToast("您当前不支持定位,请进行相关设置");
                        activity.finish();
                    }
                    // The activity takes the application's current adCode whenever location is on.
                    InfoSubCategorySourceList.setAdCode(activity, HQCHApplication.adCode);
                    InfoSubCategorySourceList.getLlTopLocation(activity).setVisibility(View.VISIBLE);
                } else {
                    InfoSubCategorySourceList.getLlTopLocation(activity).setVisibility(View.GONE);
                    HQCHApplication.adCode = "";
                    InfoSubCategorySourceList.setAdCode(activity, "");
                }
                // Both follow-up requests go out only after adCode is settled, and their replies
                // come back here as what 1 and what 2.
                InfoSubCategorySourceList.invokeGetDetail(activity, 1);
                InfoSubCategorySourceList.invokeGetSearchDetail(activity, 2);
                break;
        }
    }

    /**
     * Called with 1, 3 or 4, so the retry listener re-sends the request that failed.
     */
    private void showError(int what) {
        InfoSubCategorySourceList.getLoad(activity).showError(R.string.loaderror, true, false, "255");
        InfoSubCategorySourceList.getLoad(activity).setInterfaceRef(new SourceListReloadListener(this, what));
    }
}
