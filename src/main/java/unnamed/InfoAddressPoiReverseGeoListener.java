/*
 * Completes a POI pick once its reverse geocode returns. On success the region code is stored
 * app-wide unless in info-release mode, and the template id, region code, the POI's coordinates
 * and name are returned to the caller in a RESULT_OK Intent before the activity finishes.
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

final class InfoAddressPoiReverseGeoListener implements OnGetGeoCoderResultListener {
    final InfoAddressPoiItemClickListener owner;
    /**
     * Index of the tapped POI, used to read it again from the activity's list.
     */
    final int position;

    InfoAddressPoiReverseGeoListener(InfoAddressPoiItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onGetGeoCodeResult(GeoCodeResult result) {}

    @Override
    public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a null result or any error the screen stays open and no result is set.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (!"1".equals(InfoAddressSelect.getIsInfoRelease(owner.activity))) {
                HQCHApplication.adCode = result.getAddressDetail().adcode + "";
            }
            Intent intent = new Intent();
            intent.putExtra("templateId", InfoAddressSelect.getTemplateId(owner.activity));
            // The region code is turned into text by concatenation and sent in both modes.
            intent.putExtra("adCode", result.getAddressDetail().adcode + "");
            intent.putExtra("lng", InfoAddressSelect.getPoiInfos(owner.activity).get(position).location.longitude + "");
            intent.putExtra("lat", InfoAddressSelect.getPoiInfos(owner.activity).get(position).location.latitude + "");
            intent.putExtra("posName", InfoAddressSelect.getPoiInfos(owner.activity).get(position).name);
            // The result must be set before finish so the caller sees these extras.
            owner.activity.setResult(Activity.RESULT_OK, intent);
            owner.activity.finish();
        }
    }
}
