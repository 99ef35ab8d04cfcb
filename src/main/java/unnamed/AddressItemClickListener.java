/*
 * Handles a tap on an address search result. Unless the screen's info-release flag is "1", it
 * copies the item's name and coordinates into the application-wide current position. It then
 * starts a reverse geocode for the item, whose result ReverseGeoCodeListener handles, and records
 * the item in the screen's history list. That history holds at most 10 entries, with no duplicate
 * names, ordered oldest first.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoSearchAddress;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public final class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final InfoSearchAddress activity;
    public AddressItemClickListener(InfoSearchAddress activity) {
        this.activity=activity;
    }

    /**
     * A list row at position maps to item position - 1 in the item list, so a tap at position 3
     * reads item 2. Every lookup here and in ReverseGeoCodeListener uses that same offset.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        if(!"1".equals(InfoSearchAddress.getIsInfoRelease(activity))){
            HQCHApplication.currentPosName = "" + InfoSearchAddress.getItemList(activity).get(position-1).getName();
            HQCHApplication.currentLat = "" + InfoSearchAddress.getItemList(activity).get(position-1).getLatitude();
            HQCHApplication.currentLng = "" + InfoSearchAddress.getItemList(activity).get(position-1).getLongtitude();
        }

        // A new GeoCoder is created for each click, after the previous one is released, and the
        // result listener captures this position.
        InfoSearchAddress.setMSearch(activity,GeoCoder.newInstance());
        // The listener keeps this position so the geocode result can read the same item again when
        // it builds the screen's result.
        ReverseGeoCodeListener geoListener = new ReverseGeoCodeListener(this,position);
        InfoSearchAddress.getMSearch(activity).setOnGetGeoCodeResultListener(geoListener);
        InfoSearchAddress.getMSearch(activity).reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(InfoSearchAddress.getItemList(activity).get(position - 1).getLatitude(), InfoSearchAddress.getItemList(activity).get(position - 1).getLongtitude())));
        // 首先判断该条数据是否在历史纪录中已经存在。
        if (InfoSearchAddress.getHistoryList(activity).size() <= 10) {
            for (int i = 0; i < InfoSearchAddress.getHistoryList(activity).size(); i++) {
                // 如果该条数据已经存在，就什么都不做，直接返回
                if (InfoSearchAddress.getItemList(activity).get(position - 1).getName().equals(InfoSearchAddress.getHistoryList(activity).get(i).getName())) {
                    // Names are compared exactly. A match skips adding, but the geocode request
                    // above has already been sent.
                    return;
                }
            }
            // 此处的原因是，控制历史记录的存储长度为10
            if (InfoSearchAddress.getHistoryList(activity).size() == 10) {
                // Drops the oldest entry only when a new one is about to be added.
                InfoSearchAddress.getHistoryList(activity).remove(0);
            }
            // 如果是新的数据，将其加入到历史纪录集合的末尾。
            BaiduiAddressVo item = new BaiduiAddressVo();
            item.setName("" + InfoSearchAddress.getItemList(activity).get(position - 1).getName());
            item.setLatitude(InfoSearchAddress.getItemList(activity).get(position - 1).getLatitude());
            item.setLongtitude(InfoSearchAddress.getItemList(activity).get(position - 1).getLongtitude());

            // Appending at the end keeps the list ordered oldest first, which is why the trim
            // above removes index 0.
            InfoSearchAddress.getHistoryList(activity).add(item);
        }
    }
}
