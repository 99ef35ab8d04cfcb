/*
 * Starts a keyword address search when Enter is released in the search box. Blank input shows a
 * toast and leaves the key unhandled. Otherwise the province, city, trimmed keyword, mode flag and
 * template id go to InfoSearchAddress, which is started for a result with request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.infoRelease.InfoAddressSelect;
import cn.cyrenia.vertify.activity.infoRelease.InfoSearchAddress;

public final class InfoAddressSearchKeyListener implements View.OnKeyListener {
    final InfoAddressSelect activity;

    public InfoAddressSearchKeyListener(InfoAddressSelect activity) { this.activity = activity; }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-down events and every other key return false, so Enter acts once per press and other
        // keys still reach the text field.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        // The text is trimmed first, so input of only spaces counts as empty.
        if (StringUtil.isNull(InfoAddressSelect.getEtSearch(activity).getText().toString().trim())) {
            InfoAddressSelect.showToast(activity, "请输入关键词");
            return false;
        }
        // With no province chosen, province and city both fall back to the located ones, so they
        // are always sent as a pair. Without a located place both stay empty.
        if (StringUtil.isNull(InfoAddressSelect.getProvinceName(activity)) && YYGYContants.LOCATION_DETAIL != null) {
            InfoAddressSelect.setProvinceName(activity, YYGYContants.LOCATION_DETAIL.getProvince());
            InfoAddressSelect.setCityName(activity, YYGYContants.LOCATION_DETAIL.getCity());
        }
        // Province and city are read back from the activity, so the fallback above applies here
        // and also stays on the activity for later searches.
        Intent intent = new Intent(activity, InfoSearchAddress.class);
        intent.putExtra("provinceName", InfoAddressSelect.getProvinceName(activity));
        intent.putExtra("cityName", InfoAddressSelect.getCityName(activity));
        intent.putExtra("keyword", InfoAddressSelect.getEtSearch(activity).getText().toString().trim());
        intent.putExtra("isInfoRelease", InfoAddressSelect.getIsInfoRelease(activity));
        intent.putExtra("templateId", InfoAddressSelect.getTemplateId(activity));
        // Request code 3 marks this search when its result returns to the activity.
        activity.startActivityForResult(intent, 3);
        return true;
    }
}
