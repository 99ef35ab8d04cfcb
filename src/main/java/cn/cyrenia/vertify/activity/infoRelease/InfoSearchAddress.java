/*
 * Shows Baidu POI search results for a city and keyword taken from the launching intent, and lets
 * the user pick another city. onCreate reads the extras. initWidget then binds the views, loads
 * the saved history list, registers this activity as listener on a POI search and a suggestion
 * search, and runs initData, which starts one city search for up to 20 results. The result arrives
 * in onGetPoiResult, which refills itemList and puts a new adapter on the list. The static
 * accessors at the end let the listener objects made in initWidget read and change the activity's
 * fields and rerun the search through refreshData.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuySelProvience;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveserviceAddressAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

import java.util.ArrayList;

import unnamed.AddressItemClickListener;
import unnamed.SearchKeyListener;

public class InfoSearchAddress extends BaseAct implements View.OnClickListener, OnGetPoiSearchResultListener, OnGetSuggestionResultListener{

	private TextView tv_cancel,tv_city;
	private EditText et_search;
	private LinearLayout ll_selectCity;
	private LoadDataProgress load; //等待框
	private PullDownListView listView;
	/**
	 * Cleared and refilled in place by onGetPoiResult, so the reference returned by getItemList
	 * stays the same object across searches.
	 */
	private ArrayList<BaiduiAddressVo> itemList = new ArrayList<BaiduiAddressVo>(); //地址搜索内容列表
	private LiveserviceAddressAdapter adapter; //内容适配器
	/**
	 * This class never creates a GeoCoder; the field is only set and read through setMSearch and
	 * getMSearch.
	 */
	private GeoCoder mSearch; //地址转坐标
	private PoiSearch mpoiSearch; //详情搜索
	private SuggestionSearch mSuggestionSearch = null; 
	private String city; // 选中的城市
	private String province; // 所在省
	private String templateId; //模板编号
	private String keyWord; //搜索关键字
	private String isInfoRelease; //是否是信息发布页面进行搜索
	/**
	 * Replaced in initWidget by the list the helper returns for the key "_InfoListData".
	 */
	private ArrayList<BaiduiAddressVo> history_list = new ArrayList<BaiduiAddressVo>(); //历史数据集合
	private ClientInitInfoHelpler infoHelpler;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.info_search_location_layout);
		
		city = getIntent().getStringExtra("cityName");
		province = getIntent().getStringExtra("provinceName");
		templateId = getIntent().getStringExtra("templateId");
		keyWord = getIntent().getStringExtra("keyword");
		isInfoRelease = getIntent().getStringExtra("isInfoRelease");
		initWidget();
	}
	//初始化界面
	private void initWidget(){
		tv_cancel = (TextView) findViewById(R.id.infocenter_search_tv_cancel);
		et_search = (EditText) findViewById(R.id.infocenter_search_et_search);
		ll_selectCity = (LinearLayout) findViewById(R.id.infocenter_search_ll_selectCity);
		tv_city = (TextView) findViewById(R.id.infocenter_search_tv_city);
		listView = (PullDownListView) findViewById(R.id.infocenter_search_lv_itemList);
		load = (LoadDataProgress) findViewById(R.id.load);
	
		// The helper is built before the history list is read from it, and it stays in infoHelpler
		// so listeners can reach it through getInfoHelpler.
		infoHelpler = new ClientInitInfoHelpler(this, "YOUR_APP_ID");
		history_list = infoHelpler.getInfoDataList("_InfoListData");
		tv_cancel.setOnClickListener(this);
		ll_selectCity.setOnClickListener(this);
		//创建POI检索实例
		mpoiSearch = PoiSearch.newInstance();
		//设置POI检索监听者；
		mpoiSearch.setOnGetPoiSearchResultListener(this);
			
		mSuggestionSearch = SuggestionSearch.newInstance();
		mSuggestionSearch.setOnGetSuggestionResultListener(this);
		// initData runs before the item and key listeners are attached, so the first search starts
		// as soon as the screen is built, using the extras read in onCreate.
		initData();
		listView.setOnItemClickListener(new AddressItemClickListener(this));
		// Without a city extra the label keeps the text the layout gives it.
		if (StringUtil.isNotNull(city)) {
			tv_city.setText(city);
		}
		et_search.setOnKeyListener(new SearchKeyListener(this));
	}
	//按城市和关键字检索地址
	private void initData() {
			PoiCitySearchOption searchOption = new PoiCitySearchOption();
			searchOption.city(city);
			searchOption.keyword(keyWord);
			// Requests the first page (page 0) with at most 20 POIs.
			searchOption.pageCapacity(20);
			searchOption.pageNum(0);
			 // The search runs only when StringUtil.isNotNull accepts both city and keyword.
			 // Otherwise no result callback will come, so a toast asks the user to check that
			 // location is on, and the progress view is hidden here.
			 if (StringUtil.isNotNull(city) && StringUtil.isNotNull(keyWord))
					mpoiSearch.searchInCity(searchOption);
				else{
					initToast("请检查定位是否开启！");
					load.hidden();
				}
	}
	
	//点击事件处理
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.infocenter_search_tv_cancel:
			finish();
			break;
		case R.id.infocenter_search_ll_selectCity:
			Intent intent = new Intent(this, BuySelProvience.class);
			intent.putExtra("isSecond", "1");
			// Request code 2 is the one onActivityResult checks; the picker also gets the extra
			// isSecond set to "1".
			startActivityForResult(intent, 2);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a reply to request 2 with result code 1 and a non-null intent changes the city. The
		// label is updated, but no new search starts here; the next initData call, for example
		// through refreshData, uses the new city.
		if (requestCode == 2 && resultCode == 1 && data != null) {
			city = data.getStringExtra("cityName");
			tv_city.setText("" + city);// 刷新页面

		}
	}
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		
	}
	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult result) {
		
	}
	//搜索结果显示
	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result and a null POI list end the same way: the progress view is hidden and a
		// no-data toast is shown.
		if (result != null && result.getAllPoi()!=null) {
			itemList.clear();
			for (int i = 0; i < result.getAllPoi().size(); i++) {
				BaiduiAddressVo vo = new BaiduiAddressVo();
				vo.setName(result.getAllPoi().get(i).name);
				vo.setAddress(result.getAllPoi().get(i).address);
				// Stored as longitude, a comma, then latitude; longitude 116.4 with latitude 39.9
				// gives "116.4,39.9". The two numbers are also kept separately below.
				vo.setLocation(result.getAllPoi().get(i).location.longitude+ ","+ result.getAllPoi().get(i).location.latitude);
				vo.setLongtitude(result.getAllPoi().get(i).location.longitude);
				vo.setLatitude(result.getAllPoi().get(i).location.latitude);
				itemList.add(vo);
			}
			// 显示页面
			adapter = new LiveserviceAddressAdapter(this, itemList);
			listView.setAdapter(adapter);
			load.hidden();
		} else {
			load.hidden();
			initToast("暂无数据");
		}
	}
	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases both search instances created in initWidget.
		mpoiSearch.destroy();
		mSuggestionSearch.destroy();
	}
	
	// 供监听器使用的访问方法
	public static ArrayList<BaiduiAddressVo> getItemList(InfoSearchAddress a) { return a.itemList; }
	public static ArrayList<BaiduiAddressVo> getHistoryList(InfoSearchAddress a) { return a.history_list; }
	public static String getIsInfoRelease(InfoSearchAddress a) { return a.isInfoRelease; }
	/** Releases the GeoCoder it replaces. */
	public static void setMSearch(InfoSearchAddress a, GeoCoder mSearch) {
		if (a.mSearch != null) {
			a.mSearch.destroy();
		}
		// Passing null destroys the current coder and leaves the field empty.
		a.mSearch = mSearch;
	}
	public static GeoCoder getMSearch(InfoSearchAddress a) { return a.mSearch; }
	public static ClientInitInfoHelpler getInfoHelpler(InfoSearchAddress a) { return a.infoHelpler; }
	public static String getTemplateId(InfoSearchAddress a) { return a.templateId; }
	public static EditText getEtSearch(InfoSearchAddress a) { return a.et_search; }
	public static void showToast(InfoSearchAddress a, String text) { a.initToast(text); }
	public static String getCity(InfoSearchAddress a) { return a.city; }
	public static void setCity(InfoSearchAddress a, String city) { a.city = city; }
	public static void setKeyWord(InfoSearchAddress a, String keyWord) { a.keyWord = keyWord; }
	/**
	 * Reruns initData with the current city and keyword, so callers set them first with setCity
	 * and setKeyWord.
	 */
	public static void refreshData(InfoSearchAddress a) { a.initData(); }
}
