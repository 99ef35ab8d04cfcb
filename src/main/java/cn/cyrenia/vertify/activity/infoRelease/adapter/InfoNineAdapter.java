/*
 * Binds InfoListBaseVo items to rows with picture, title, price and time. A Holder is cached as
 * the tag of each newly inflated row, so reused rows skip the view lookups. It reads the list it
 * is given directly; InfoReleaseSearchAll fills that list in place and then notifies.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

/**
 * 信息列表（猜你想看、搜索结果）
 */
public class InfoNineAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<InfoListBaseVo> itemList;

	public InfoNineAdapter(Context c, ArrayList<InfoListBaseVo> itemList) {
		mInflater = LayoutInflater.from(c);
		this.itemList = itemList;
	}

	public int getCount() {
		return itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * The views of one row, found once when the row is inflated and stored as its tag.
	 */
	static class Holder {
		RemoteImageView pic;
		TextView title, price, time;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.info_nine_item, parent, false);
			holder = new Holder();
			holder.pic = (RemoteImageView) convertView.findViewById(R.id.iv_pic);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			// A reused row must have been inflated by this adapter, since its tag is cast to
			// Holder.
			holder = (Holder) convertView.getTag();
		}
		InfoListBaseVo vo = itemList.get(position);
		holder.pic.setImageUrl(vo.getPicUrl());
		holder.title.setText(vo.getTitle());
		// Only a null price gives blank text, so "20" shows as "￥20" and an empty string still
		// shows "￥".
		holder.price.setText(vo.getPrice() == null ? "" : "￥" + vo.getPrice());
		holder.time.setText(vo.getCreateTime());
		return convertView;
	}
}
