/*
 * Loads and lists the sub-categories of one information-release column from a web service, reusing
 * the info_multiple_selection layout and its view ids. onCreate reads categoryId, sourceId and
 * title. initWidget then binds the views, creates a SubCategoryHandler and sends the first request
 * through getDetail, which passes that handler to WebServicePool. The static wrappers let the
 * handler and the refresh and item-click listeners store a parsed list, apply it with setData, run
 * checkResult and send further requests. Besides categoryId, only the list and progress views are
 * exposed to them.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.InfoSubCategoryVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoSubCategoryListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SubCategoryHandler;
import unnamed.SubCategoryItemClickListener;
import unnamed.SubCategoryRefreshListener;

public class InfoSubCategoryList extends BaseAct{
	private Button btn_back; //返回按钮
	private TextView tv_menuTitle; //标题
	private String categoryId; //大栏目id
	private String sourceId; //栏目id
	private String title; //模块标题
	private RelativeLayout rel_topMenu; //上方菜单

	private ArrayList<InfoSubCategoryVo> itemListTemp;
	private LoadDataProgress load; //等待框

	private PullDownListView listView;
	private SubCategoryHandler handler;
	/**
	 * Service method name sent with every request that getDetail builds.
	 */
	private final String METHOD_GETDETAIL = "getInfoReleaseSubCategory";
	/**
	 * The what code used for the first load; requestDetail lets other classes pass any what code
	 * instead.
	 */
	private final int GETDETAIL_WHAT = 1;

	//供外部处理类访问的方法
	public static PullDownListView getListView(InfoSubCategoryList a) {
		return a.listView;
	}

	public static LoadDataProgress getLoad(InfoSubCategoryList a) {
		return a.load;
	}

	public static void setItemListTemp(InfoSubCategoryList a, ArrayList<InfoSubCategoryVo> list) {
		a.itemListTemp = list;
	}

	public static ArrayList<InfoSubCategoryVo> getItemListTemp(InfoSubCategoryList a) {
		return a.itemListTemp;
	}

	public static void applyData(InfoSubCategoryList a, ArrayList<InfoSubCategoryVo> list) {
		a.setData(list);
	}

	public static void verifyResult(InfoSubCategoryList a) {
		a.checkResult();
	}

	public static void requestDetail(InfoSubCategoryList a, int what) {
		a.getDetail(what);
	}

	public static String getCategoryId(InfoSubCategoryList a) {
		return a.categoryId;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.info_multiple_selection);
		
		categoryId = getIntent().getStringExtra("categoryId");
		sourceId = getIntent().getStringExtra("sourceId");
		title = getIntent().getStringExtra("title");
		initWidget();
	}
	//初始化界面
	private void initWidget(){
		btn_back = (Button) findViewById(R.id.infocenter_select_area_subMenu_btn_back);
		tv_menuTitle = (TextView) findViewById(R.id.infocenter_select_area_subMenu_tv_title);
		rel_topMenu = (RelativeLayout) findViewById(R.id.infocenter_select_area_subMenu_rel_top);
		FunctionPublic.setBackgroundColor(
				HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		listView = (PullDownListView) findViewById(R.id.infocenter_select_area_subMenu_lv_itemlist);
		load = (LoadDataProgress) findViewById(R.id.load);
		// The handler must exist before getDetail runs, because getDetail hands it to
		// WebServicePool; the second constructor argument is null.
		handler = new SubCategoryHandler(this, null);
		tv_menuTitle.setText(title);
		// The first request is sent before the refresh and click listeners are attached.
		getDetail(GETDETAIL_WHAT);
		listView.setonRefreshListener(new SubCategoryRefreshListener(this), true);
		listView.setOnItemClickListener(new SubCategoryItemClickListener(this));
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	//获取栏目网络请求
	private void getDetail(int what){
		   // The request carries appId, the member id from getInfo().getUserId(), and sourceId.
		   // These are turned into JSON by map2Json and sent as type "json" to the service base
		   // address with the given namespace URL and method name.
		   Map<String, Object> paramsMap = new HashMap<String, Object>();
		    paramsMap.put("appId", "YOUR_APP_ID");
		    paramsMap.put("memberId", getInfo().getUserId());
			paramsMap.put("sourceId", sourceId);
	        WebServicePool pool = new WebServicePool(what, handler, "json", 
	        		map2Json(paramsMap), "http://ws.service.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
	        pool.doRequest(pool);
	 }
	
	/**
	 * Each reply brings a new list object, so the list gets a new adapter on it every time.
	 */
	private void setData(ArrayList<InfoSubCategoryVo> listDataTemp) {
		listView.setAdapter(new InfoSubCategoryListAdapter(this, listDataTemp));
	}
	private void checkResult() {
	    	//无子类时提示
		    if (itemListTemp.size() == 0) {
				HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		    }
			// The footer gets the list size for both arguments, so 8 items give onFootNodata(8,
			// 8), and an empty list gives 0, 0.
			if (itemListTemp != null && itemListTemp.size() > 0) {
				listView.onFootNodata(itemListTemp.size(),
						itemListTemp.size());//数据加载完毕时调用的方法
		    } else {
				listView.onFootNodata(0, 0);
		    }
		}
}
