/*
 * Processes network replies for the category screen, choosing the branch by message what; each
 * reply arrives in the message data under "soresult". Message 3 reads whether location is enabled,
 * fills the location label and then requests message 1, the main data, and message 2, the
 * look-around list. Message 1 parses the base data and copies its banner, headline and
 * sub-category lists to the activity before applying them. Message 2 replaces the look-around
 * list. Error views get retry listeners: a failed 3 repeats 3, a failed 1 repeats 1 and 2.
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
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseBaseVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class InfoCategoryMessageHandler extends Handler {
    /**
     * The activity whose views and fields this handler updates; the retry listeners reach it
     * through this field.
     */
    final InfoCatagoryBase category;

    private InfoCategoryMessageHandler(InfoCatagoryBase category) {
        this.category = category;
    }

    public InfoCategoryMessageHandler(InfoCatagoryBase category, BannerViewHolderCreator ignored) {
        this(category);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A missing key gives null; the equals calls below are on the constants, so null falls
        // through to checkResult.
        String soResult = msg.getData().getString("soresult");

        switch (msg.what) {
            // Message 1 is the first load of the category page. On failure, the error view's retry
            // asks for messages 1 and 2 again.
            case 1: {
                // The no-data and network-error markers are tested before checkResult, so they
                // never reach parsing.
                if (WebServiceRequest.NO_DATA.equals(soResult)
                        || WebServiceRequest.WEB_ERROR.equals(soResult)) {
                    InfoCatagoryBase.getLoad(category).showError(R.string.loaderror, true, false, "255");
                    InfoCatagoryBase.getLoad(category).setInterfaceRef(new InfoCategoryReloadListener(this));
                } else if (YYGYContants.checkResult(soResult)) {
                    InfoCatagoryBase.getLoad(category).hidden();
                    Type type = new SortListTypeToken(this).getType();
                    JsonParserDyn.parseItem2Vo(soResult, type, "sortListItem");
                    // The whole reply is parsed into InfoReleaseBaseVo and stored on the activity
                    // before its lists are read back from it.
                    InfoReleaseBaseVo baseVo = JsonParserUtil.parseJson2Vo(soResult, InfoReleaseBaseVo.class);
                    InfoCatagoryBase.setBaseVo(category, baseVo);
                    InfoCatagoryBase.setHeadBannerList(category, InfoCatagoryBase.getBaseVo(category).getHeadBannerList());
                    InfoCatagoryBase.setHeadLineList(category, InfoCatagoryBase.getBaseVo(category).getHeadLineList());
                    // Sub-categories feed the banner list, and the grid click listener also reads
                    // them from the stored base vo by paged index.
                    InfoCatagoryBase.setBannerList(category, InfoCatagoryBase.getBaseVo(category).getCategoryAppSubList());
                    // applyData runs only after all three lists are set.
                    InfoCatagoryBase.applyData(category);
                } else {
                    // A reply that checkResult rejects gets the same error view and retry as a
                    // network failure.
                    InfoCatagoryBase.getLoad(category).showError(R.string.loaderror, true, false, "255");
                    InfoCatagoryBase.getLoad(category).setInterfaceRef(new InfoCategoryReloadListener(this));
                }
                break;
            }
            case 2: {
                // The loading dialog is hidden first, whatever the outcome.
                InfoCatagoryBase.getLoadDialog(category).hide();
                if (WebServiceRequest.NO_DATA.equals(soResult)
                        || WebServiceRequest.WEB_ERROR.equals(soResult)) {
                    // A failed refresh shows only a toast, so the list already shown stays.
                    InfoCatagoryBase.toast(category, "刷新失败");
                } else if (YYGYContants.checkResult(soResult)) {
                    Type type = new LookAroundListTypeToken(this).getType();
                    // The look-around entries are read from the "lookAroundList" node as
                    // InfoListBaseVo items.
                    ArrayList list = JsonParserDyn.parseItem2Vo(soResult, type, "lookAroundList");
                    InfoCatagoryBase.refreshLookAround(category, list);
                    InfoCatagoryBase.checkLookAroundResult(category);
                } else {
                    InfoCatagoryBase.toast(category, "刷新失败");
                }
                break;
            }
            case 3: {
                // Message 3 is the location check that starts the page; its failures offer a retry
                // that repeats only this check.
                if (WebServiceRequest.NO_DATA.equals(soResult)
                        || WebServiceRequest.WEB_ERROR.equals(soResult)) {
                    InfoCatagoryBase.getLoad(category).showError(R.string.loaderror, true, false, "255");
                    InfoCatagoryBase.getLoad(category).setInterfaceRef(new InfoCategoryRetryListener(this));
                } else if (YYGYContants.checkResult(soResult)) {
                    // Only the flag "1" enables location; any other value, null included, hides
                    // the location row and clears the region code.
                    InfoCatagoryBase.setIsOpenLocation(category, JsonParserBuy.parseNodeResult(soResult, "isOpenLocation"));
                    if ("1".equals(InfoCatagoryBase.getIsOpenLocation(category))) {
                        // The label prefers a position already chosen app-wide, then the located
                        // street, and shows a failure text when neither exists.
                        if (StringUtil.isNotNull(HQCHApplication.currentPosName)) {
                            InfoCatagoryBase.getTvLocation(category).setText("" + HQCHApplication.currentPosName);
                        } else if (YYGYContants.LOCATION_DETAIL != null) {
                            String street = YYGYContants.LOCATION_DETAIL.getStreet();
                            InfoCatagoryBase.getTvLocation(category).setText(
                                    StringUtil.isNull(street) ? "定位失败" : street
                            );
                            // Current coordinates are filled from the located place only when no
                            // latitude is set yet, so a picked address keeps its own.
                            if (StringUtil.isNull(HQCHApplication.currentLat)) {
                                HQCHApplication.currentLat = "" + YYGYContants.LOCATION_DETAIL.getLatitude();
                                HQCHApplication.currentLng = "" + YYGYContants.LOCATION_DETAIL.getLongitude();
                            }
                        } else {
                            InfoCatagoryBase.getTvLocation(category).setText("定位失败");
                            InfoCatagoryBase.showToast(category, "您当前不支持定位,请进行相关设置");
                            // finish only schedules the close; execution goes on below.
                            category.finish();
                        }
                        // The region code comes from the app-wide value, which the address picker
                        // sets outside info-release mode.
                        InfoCatagoryBase.setAdCode(category, HQCHApplication.adCode);
                    } else {
                        InfoCatagoryBase.setAdCode(category, "");
                        InfoCatagoryBase.getLlLocation(category).setVisibility(View.GONE);
                    }
                    // The two loads start only after the location check succeeds, and their
                    // replies come back as messages 1 and 2.
                    InfoCatagoryBase.requestDetail(category, 1);
                    InfoCatagoryBase.requestDetailRefresh(category, 2);
                } else {
                    InfoCatagoryBase.getLoad(category).showError(R.string.loaderror, true, false, "255");
                    InfoCatagoryBase.getLoad(category).setInterfaceRef(new InfoCategoryRetryListener(this));
                }
                break;
            }
        }
    }
}
