/*
 * Handles a tap on a search result point of interest in the address picker, following the same
 * steps as the history listener but reading from the POI list. Outside info-release mode the POI's
 * name and location are copied to the app-wide current position. Its location is then
 * reverse-geocoded, and InfoAddressPoiReverseGeoListener completes the selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.vertify.activity.infoRelease.InfoAddressSelect;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public final class InfoAddressPoiItemClickListener implements AdapterView.OnItemClickListener {
    final InfoAddressSelect activity;

    public InfoAddressPoiItemClickListener(InfoAddressSelect activity) { this.activity = activity; }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!"1".equals(InfoAddressSelect.getIsInfoRelease(activity))) {
            HQCHApplication.currentPosName = InfoAddressSelect.getPoiInfos(activity).get(position).name;
            HQCHApplication.currentLat = InfoAddressSelect.getPoiInfos(activity).get(position).location.latitude + "";
            HQCHApplication.currentLng = InfoAddressSelect.getPoiInfos(activity).get(position).location.longitude + "";
        }
        // A fresh GeoCoder is made on every click and stored on the activity, replacing the one
        // before it, which is released first.
        InfoAddressSelect.setGeoCoder(activity, GeoCoder.newInstance());
        // The position lets the callback look up the same POI when the asynchronous result
        // arrives, so the POI list must stay unchanged until then.
        InfoAddressPoiReverseGeoListener geoListener = new InfoAddressPoiReverseGeoListener(this, position);
        InfoAddressSelect.getGeoCoder(activity).setOnGetGeoCodeResultListener(geoListener);
        // The POI's own LatLng is passed as is, while the history case builds one from stored
        // numbers.
        InfoAddressSelect.getGeoCoder(activity).reverseGeoCode(
                new ReverseGeoCodeOption().location(InfoAddressSelect.getPoiInfos(activity).get(position).location)
        );
    }
}
