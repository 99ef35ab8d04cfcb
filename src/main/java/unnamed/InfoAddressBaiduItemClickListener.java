/*
 * Handles a tap on a history entry in the address picker. Unless the screen was opened in
 * info-release mode, signalled by the flag "1", the entry's name and coordinates become the
 * app-wide current position at once. A reverse geocode of the same coordinates is then started,
 * and InfoAddressBaiduReverseGeoListener closes the screen with the result when it arrives.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.vertify.activity.infoRelease.InfoAddressSelect;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public final class InfoAddressBaiduItemClickListener implements AdapterView.OnItemClickListener {
    final InfoAddressSelect activity;

    public InfoAddressBaiduItemClickListener(InfoAddressSelect activity) { this.activity = activity; }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Coordinates are stored app-wide as text, made by string concatenation of the numbers.
        if (!"1".equals(InfoAddressSelect.getIsInfoRelease(activity))) {
            HQCHApplication.currentPosName = InfoAddressSelect.getHistoryList(activity).get(position).getName();
            HQCHApplication.currentLat = InfoAddressSelect.getHistoryList(activity).get(position).getLatitude() + "";
            HQCHApplication.currentLng = InfoAddressSelect.getHistoryList(activity).get(position).getLongtitude() + "";
        }
        // Each click releases the stored GeoCoder and replaces it with a new one.
        InfoAddressSelect.setGeoCoder(activity, GeoCoder.newInstance());
        // The listener keeps the position, not the entry, and reads the history list again when
        // the result comes, so the list must not change in between.
        InfoAddressBaiduReverseGeoListener geoListener = new InfoAddressBaiduReverseGeoListener(this, position);
        InfoAddressSelect.getGeoCoder(activity).setOnGetGeoCodeResultListener(geoListener);
        // The query is asynchronous: this method returns before any result, and the screen stays
        // open until the callback finishes it.
        InfoAddressSelect.getGeoCoder(activity).reverseGeoCode(
                new ReverseGeoCodeOption()
                        .location(new LatLng(InfoAddressSelect.getHistoryList(activity).get(position).getLatitude(),
                                InfoAddressSelect.getHistoryList(activity).get(position).getLongtitude()))
        );
    }
}
