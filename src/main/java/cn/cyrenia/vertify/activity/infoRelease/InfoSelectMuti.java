/*
 * Multi-select screen over the ItemOptions list passed in the "array" extra. initWidget shows that
 * list through InfoSelectMutiAdapter and attaches a CheckBoxClickListener; the static getters give
 * that listener the list and the adapter. Tapping finish gathers every item whose isSelect() is
 * true and returns them, with cateId, under result code 1. The back button just closes the screen.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoSelectMutiAdapter;

import java.util.ArrayList;

import unnamed.CheckBoxClickListener;

public class InfoSelectMuti extends BaseAct implements View.OnClickListener{
	private Button btn_back; //返回按钮
	private TextView tv_menuTitle,tv_finish; //标题，完成
	private String showPic; //图片显示类型
	private String title; //模块标题
	private RelativeLayout rel_topMenu; //上方菜单

	private LoadDataProgress load; //等待框
	private PullDownListView listView;
	private InfoSelectMutiAdapter adapter;
	private ArrayList<ItemOptions> itemList; //从上级页面传过来的数组
	private String cateId; //栏目类型id
	private ArrayList<ItemOptions> subList = new ArrayList<ItemOptions>();

	//供外部处理类访问的方法
	public static ArrayList<ItemOptions> getItemList(InfoSelectMuti a) {
		return a.itemList;
	}

	public static InfoSelectMutiAdapter getAdapter(InfoSelectMuti a) {
		return a.adapter;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.info_multiple_selection);
		
		// Senders must put the picture type under the key "shwoPic", spelled exactly as here.
		showPic = getIntent().getStringExtra("shwoPic");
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
		tv_finish = (TextView) findViewById(R.id.infocenter_select_area_subMenu_tv_right);
		tv_finish.setVisibility(View.VISIBLE);
		// The extra must hold an ArrayList of ItemOptions; this list is passed to the adapter and
		// later scanned in onClick.
		itemList = (ArrayList<ItemOptions>) getIntent().getSerializableExtra("array");
		cateId = getIntent().getStringExtra("cateId");
		adapter = new InfoSelectMutiAdapter(this, itemList,showPic);
		listView.setAdapter(adapter);
		load.hidden();
		tv_finish.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		if (title != null) {
			tv_menuTitle.setText(title);
		}
		// Attached after the adapter exists, because the listener reaches the adapter through
		// getAdapter.
		adapter.setClickListenner(new CheckBoxClickListener(this));
		// Calls onFootNodata with 0 and 0, as InfoSubCategoryList does for an empty result.
		listView.onFootNodata(0, 0);
	}
	

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.infocenter_select_area_subMenu_tv_right:
			// Selected items are appended in list order. subList is never cleared, but finish
			// follows at once, so this runs once per screen.
			for (int i = 0; i < itemList.size(); i++) {
				if (itemList.get(i).isSelect()) {
					subList.add(itemList.get(i));
				}
			}
			Intent intent = new Intent();
			intent.putExtra("tagList", subList);
			intent.putExtra("cateId", cateId);
			// Result code 1 is what the caller receives together with the "tagList" and "cateId"
			// extras.
			setResult(1, intent);
		// There is no break above, so the finish case falls through into this case and also calls
		// finish().
		case R.id.infocenter_select_area_subMenu_btn_back:
			finish();
			break;
		default:
			break;
		}
	}

}
