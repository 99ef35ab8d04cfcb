/*
 * Binds the name of each InfoSubCategoryVo to a simple row. Unlike the other adapters here, it
 * accepts a null list and shows it as empty.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.inforelease.InfoSubCategoryVo;

import java.util.ArrayList;

/**
 * 子栏目列表
 */
public class InfoSubCategoryListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<InfoSubCategoryVo> itemList;

	public InfoSubCategoryListAdapter(Context c, ArrayList<InfoSubCategoryVo> itemList) {
		mInflater = LayoutInflater.from(c);
		this.itemList = itemList;
	}

	public int getCount() {
		// A null list counts as zero rows, so the list view never asks getItem or getView for a
		// position.
		return itemList == null ? 0 : itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and the name is set on every call.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.info_sub_category_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(itemList.get(position).getName());
		return convertView;
	}
}
