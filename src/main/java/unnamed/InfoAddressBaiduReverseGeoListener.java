/*
 * Receives the reverse-geocode result for one tapped history entry and hands the choice back to
 * whoever started the address picker. On success it stores the region code app-wide unless in
 * info-release mode, packs template id, region code, coordinates and name into a result Intent,
 * sets RESULT_OK and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.vertify.activity.infoRelease.InfoAddressSelect;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

final class InfoAddressBaiduReverseGeoListener implements OnGetGeoCoderResultListener {
    final InfoAddressBaiduItemClickListener owner;
    /**
     * Index of the tapped entry in the activity's history list, captured at click time.
     */
    final int position;

    InfoAddressBaiduReverseGeoListener(InfoAddressBaiduItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onGetGeoCodeResult(GeoCodeResult result) {}

    @Override
    public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code leaves the screen open with no message, while the
        // position set on click stays changed.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (!"1".equals(InfoAddressSelect.getIsInfoRelease(owner.activity))) {
                HQCHApplication.adCode = result.getAddressDetail().adcode + "";
            }
            Intent intent = new Intent();
            intent.putExtra("templateId", InfoAddressSelect.getTemplateId(owner.activity));
            // The region code is sent even in info-release mode, where it is not stored app-wide.
            intent.putExtra("adCode", result.getAddressDetail().adcode + "");
            intent.putExtra("lng", InfoAddressSelect.getHistoryList(owner.activity).get(position).getLongtitude() + "");
            intent.putExtra("lat", InfoAddressSelect.getHistoryList(owner.activity).get(position).getLatitude() + "");
            intent.putExtra("posName", InfoAddressSelect.getHistoryList(owner.activity).get(position).getName());
            // Setting the result before finish ensures the caller's onActivityResult receives
            // these extras.
            owner.activity.setResult(Activity.RESULT_OK, intent);
            owner.activity.finish();
        }
    }
}
