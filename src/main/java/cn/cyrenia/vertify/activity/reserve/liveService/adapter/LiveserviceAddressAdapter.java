/*
 * Shows each BaiduiAddressVo's name and address in a row, reading the caller's list directly.
 * InfoAddressSelect passes its history list here.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;

import java.util.ArrayList;

/**
 * 地址列表：名称和地址
 */
public class LiveserviceAddressAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<BaiduiAddressVo> itemList;

	public LiveserviceAddressAdapter(Context c, ArrayList<BaiduiAddressVo> itemList) {
		mInflater = LayoutInflater.from(c);
		this.itemList = itemList;
	}

	public int getCount() {
		// Needs a non-null list, since size() is called on it without a check.
		return itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when given. Both texts are set on every call, so a reused row
		// shows only the current address.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.liveservice_address_item, parent, false);
		}
		BaiduiAddressVo vo = itemList.get(position);
		((TextView) convertView.findViewById(R.id.address_item_name)).setText(vo.getName());
		((TextView) convertView.findViewById(R.id.address_item_address)).setText(vo.getAddress());
		return convertView;
	}
}
