/*
 * Shows one page of a shared list of Model items in a grid, where each adapter instance sees only
 * the slice that starts at curIndex * pageSize and holds at most pageSize items. Every lookup
 * method adds that page offset to the position it receives, so positions from the grid are
 * page-relative. Row views are reused through an ItemHolder kept as the view's tag.
 */
package cn.cyrenia.mcd.widget.slideGridView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Model> mDatas;
	private Context mContext;
	private int curIndex;
	private int pageSize;

	public GridViewAdapter(Context mContext, List<Model> mDatas,int curIndex,int pageSize) {
		inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.mDatas = mDatas;
		this.curIndex = curIndex;
		this.pageSize = pageSize;
	}

	public int getCount() {
		// Full pages report pageSize and the last page reports the remainder: with 23 items,
		// pageSize 10 and curIndex 2, 23 is not above 30, so the count is 23 - 20 = 3.
		return mDatas.size() > (curIndex+1)*pageSize ? pageSize : (mDatas.size()-curIndex*pageSize);
	}

	public Object getItem(int position) {
		return mDatas.get(curIndex * pageSize + position);
	}

	public long getItemId(int position) {
		return curIndex*pageSize+position;
	}

	/**
	 * Caches the row's child views so a recycled row skips findViewById.
	 */
	class ItemHolder {
		TextView title;//标题
		RemoteImageView icon;//图标
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		//定义viewHolder对象
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_slidegridview_all, parent,
					false);
			holder = new ItemHolder();
			holder.title = (TextView) convertView.findViewById(R.id.info_title);

			holder.icon = (RemoteImageView) convertView.findViewById(R.id.info_icon);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Turns the page-relative position into an index into the whole list, e.g. position 4 on
		// page 1 with pageSize 10 reads item 14.
		final int index = position + curIndex * pageSize;
		holder.title.setText(mDatas.get(index).name);

		holder.icon.setImageUrl(mDatas.get(index).iconRes);
		return convertView;
	}

}
