/*
 * Completes an address pick once the reverse geocode for the tapped item returns. It may store the
 * area code app-wide and saves the history list. It then returns the item's name, coordinates,
 * area code and the screen's template id to the caller and closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.vertify.activity.infoRelease.InfoSearchAddress;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

final class ReverseGeoCodeListener implements OnGetGeoCoderResultListener {
    final AddressItemClickListener clickListener;
    final int position;
    ReverseGeoCodeListener(AddressItemClickListener clickListener, int position) {
        this.clickListener=clickListener;
        this.position=position;
    }

    /**
     * AddressItemClickListener requests only reverse geocoding, so forward results need no
     * handling.
     */
    @Override
    public final void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a null or failed result the method returns early, so the screen stays open and
        // returns nothing.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        if(!"1".equals(InfoSearchAddress.getIsInfoRelease(clickListener.activity))){
            HQCHApplication.adCode = ""  + result.getAddressDetail().adcode;
        }

        // History is saved under the key "_InfoListData", including any item the click listener
        // added.
        InfoSearchAddress.getInfoHelpler(clickListener.activity).setInfoDataList("_InfoListData",InfoSearchAddress.getHistoryList(clickListener.activity));

        Intent myIntent = new Intent();
        myIntent.putExtra("templateId", InfoSearchAddress.getTemplateId(clickListener.activity));
        myIntent.putExtra("adCode", "" + result.getAddressDetail().adcode);
        // Coordinates are sent as strings, built by concatenating with an empty string, while the
        // name is sent as is.
        myIntent.putExtra("lng", "" + InfoSearchAddress.getItemList(clickListener.activity).get(position - 1).getLongtitude());
        myIntent.putExtra("lat", "" + InfoSearchAddress.getItemList(clickListener.activity).get(position - 1).getLatitude());
        myIntent.putExtra("posName", InfoSearchAddress.getItemList(clickListener.activity).get(position - 1).getName());
        // The result is set before finish so the caller receives RESULT_OK with these extras.
        clickListener.activity.setResult(Activity.RESULT_OK, myIntent);
        clickListener.activity.finish();
    }
}
