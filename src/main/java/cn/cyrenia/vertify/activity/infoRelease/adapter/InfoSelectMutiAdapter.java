/*
 * Shows ItemOptions as selectable rows with a name, an optional picture and a check icon drawn
 * from isSelect. The adapter never changes the selection itself. Tapping the icon only passes the
 * icon view and the row position to the listener set through setClickListenner, so any change to
 * the option or the icon is up to that listener.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

/**
 * 多选列表：showPic 为 "1" 时显示选项图片，点击勾选框回调 InfoCheckBoxClickListenner
 */
public class InfoSelectMutiAdapter extends BaseAdapter {

	/**
	 * Called with the tapped check icon and its row position.
	 */
	public interface InfoCheckBoxClickListenner {
		void onCheckBoxClick(ImageView checkbox, int position);
	}

	private LayoutInflater mInflater;
	private ArrayList<ItemOptions> itemList;
	/**
	 * Only the exact string "1" shows pictures; any other value, or null, hides them.
	 */
	private String showPic;
	/**
	 * May be null, in which case taps on the check icon do nothing.
	 */
	private InfoCheckBoxClickListenner clickListenner;

	public InfoSelectMutiAdapter(Context c, ArrayList<ItemOptions> itemList, String showPic) {
		mInflater = LayoutInflater.from(c);
		this.itemList = itemList;
		this.showPic = showPic;
	}

	public void setClickListenner(InfoCheckBoxClickListenner clickListenner) {
		this.clickListenner = clickListenner;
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

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.info_select_muti_item, parent, false);
		}
		ItemOptions vo = itemList.get(position);
		RemoteImageView pic = (RemoteImageView) convertView.findViewById(R.id.iv_pic);
		// Visibility is set on every bind so a recycled row matches the current setting, and the
		// image URL is loaded only when the picture is shown.
		pic.setVisibility("1".equals(showPic) ? View.VISIBLE : View.GONE);
		if ("1".equals(showPic)) {
			pic.setImageUrl(vo.getPicUrl());
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getName());
		final ImageView check = (ImageView) convertView.findViewById(R.id.iv_check);
		// The icon is redrawn from isSelect on each bind, so after the option changes, a refresh
		// shows the new state.
		check.setImageResource(vo.isSelect() ? R.drawable.info_check_on : R.drawable.info_check_off);
		// A new listener is set on each bind, capturing this row's position and icon and replacing
		// the one left from the row's earlier use.
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListenner != null) {
					clickListenner.onCheckBoxClick(check, position);
				}
			}
		});
		return convertView;
	}
}
