/*
 * Lets the user pick an address from three sources: stored history loaded through
 * ClientInitInfoHelpler, points of interest near the last known location found by a Baidu reverse
 * geocode, and a key listener on the search box. The reverse geocode result fills poiInfos and
 * poiNames in parallel, so a row index in the poi list maps to the PoiInfo at that same index.
 * When a screen started with request code 3 returns RESULT_OK, its data is passed back unchanged
 * to this activity's caller. The static accessors expose state to separate listener classes, and
 * setGeoCoder destroys any previous GeoCoder before replacing it.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveserviceAddressAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.InfoAddressBaiduItemClickListener;
import unnamed.InfoAddressPoiItemClickListener;
import unnamed.InfoAddressSearchKeyListener;

/**
 * 选择地址：历史记录和定位地点周边，回车搜索地址
 */
public class InfoAddressSelect extends BaseAct implements OnGetGeoCoderResultListener {

    private EditText et_search;
    private ArrayList<BaiduiAddressVo> historyList; //历史记录
    private List<PoiInfo> poiInfos = new ArrayList<PoiInfo>(); //周边地址
    /**
     * Display names kept index-aligned with poiInfos. The ArrayAdapter shows this list, so both
     * lists must be cleared and filled together.
     */
    private ArrayList<String> poiNames = new ArrayList<String>();
    private ArrayAdapter<String> poiAdapter;
    private GeoCoder geoCoder;
    private String isInfoRelease; //是否是信息发布页面
    private String templateId; //模板编号
    /**
     * provinceName and cityName are set and read only through the static accessors; nothing in
     * this class assigns them.
     */
    private String provinceName;
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_address_select_layout);
        isInfoRelease = getIntent().getStringExtra("isInfoRelease");
        templateId = getIntent().getStringExtra("templateId");

        et_search = (EditText) findViewById(R.id.info_address_et_search);
        ListView lv_history = (ListView) findViewById(R.id.info_address_lv_history);
        ListView lv_poi = (ListView) findViewById(R.id.info_address_lv_poi);

        // History is read from stored client info under the key "_InfoListData", and the history
        // adapter holds that same list.
        historyList = new ClientInitInfoHelpler(this, "YOUR_APP_ID").getInfoDataList("_InfoListData");
        lv_history.setAdapter(new LiveserviceAddressAdapter(this, historyList));
        lv_history.setOnItemClickListener(new InfoAddressBaiduItemClickListener(this));
        poiAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, poiNames);
        lv_poi.setAdapter(poiAdapter);
        lv_poi.setOnItemClickListener(new InfoAddressPoiItemClickListener(this));
        // Each listener gets this activity, and the static accessors below give it the fields it
        // needs.
        et_search.setOnKeyListener(new InfoAddressSearchKeyListener(this));

        //定位地点周边的地址
        if (YYGYContants.LOCATION_DETAIL != null) {
            // The GeoCoder is created only when a location is known. Otherwise the poi list stays
            // empty and geoCoder stays null, which onDestroy checks for.
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(
                    new LatLng(YYGYContants.LOCATION_DETAIL.getLatitude(), YYGYContants.LOCATION_DETAIL.getLongitude())));
        }
    }

    /**
     * Only reverse geocoding is requested here, so the forward geocode callback does nothing.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result, any error code or a missing poi list leaves the current list as it is.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null) {
            return;
        }
        // Both lists are cleared before refilling, so a repeated result replaces the old entries
        // instead of adding to them.
        poiInfos.clear();
        poiNames.clear();
        for (PoiInfo info : result.getPoiList()) {
            poiInfos.add(info);
            poiNames.add(info.name);
        }
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //搜索页选中的地址返回给调用者
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // Other request codes, or a result that is not RESULT_OK, keep this page open.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // geoCoder is null when no location was known at creation, so only an existing one is
        // destroyed.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    /**
     * Static accessors expose this activity's private fields and its toast to other classes.
     */
    public static String getIsInfoRelease(InfoAddressSelect a) { return a.isInfoRelease; }
    public static ArrayList<BaiduiAddressVo> getHistoryList(InfoAddressSelect a) { return a.historyList; }
    /** Releases the GeoCoder it replaces. */
    public static void setGeoCoder(InfoAddressSelect a, GeoCoder geoCoder) {
        if (a.geoCoder != null) {
            a.geoCoder.destroy();
        }
        a.geoCoder = geoCoder;
    }
    public static GeoCoder getGeoCoder(InfoAddressSelect a) { return a.geoCoder; }
    public static String getTemplateId(InfoAddressSelect a) { return a.templateId; }
    public static List<PoiInfo> getPoiInfos(InfoAddressSelect a) { return a.poiInfos; }
    public static EditText getEtSearch(InfoAddressSelect a) { return a.et_search; }
    public static void showToast(InfoAddressSelect a, String text) { a.initToast(text); }
    public static String getProvinceName(InfoAddressSelect a) { return a.provinceName; }
    public static void setProvinceName(InfoAddressSelect a, String provinceName) { a.provinceName = provinceName; }
    public static String getCityName(InfoAddressSelect a) { return a.cityName; }
    public static void setCityName(InfoAddressSelect a, String cityName) { a.cityName = cityName; }
}
