/*
 * Runs when Enter is released in the address search box. It checks that a keyword was entered,
 * fills in a missing city from the current location detail, stores the trimmed keyword and
 * refreshes the results.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.infoRelease.InfoSearchAddress;

public final class SearchKeyListener implements View.OnKeyListener {

    final InfoSearchAddress activity;

    public SearchKeyListener(InfoSearchAddress activity) {
        this.activity=activity;
    }

    //回车事件
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP matches, so one key press triggers one search rather than one for the
        // down event and one for the up event.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if(StringUtil.isNull(InfoSearchAddress.getEtSearch(activity).getText().toString().trim())){
                InfoSearchAddress.showToast(activity,"请输入关键词");
                // For an empty box, a toast asks for a keyword and returning false leaves the
                // Enter event unconsumed.
                return false;
            }

            // With no city chosen, the city from the current location detail is used, if any.
            if(StringUtil.isNull(InfoSearchAddress.getCity(activity)) && YYGYContants.LOCATION_DETAIL != null){
                InfoSearchAddress.setCity(activity,YYGYContants.LOCATION_DETAIL.getCity());
            }

            InfoSearchAddress.setKeyWord(activity,InfoSearchAddress.getEtSearch(activity).getText().toString().trim());
            InfoSearchAddress.refreshData(activity);

            // Returning true marks the event as consumed.
            return true;
        }
        return false;
    }
}
