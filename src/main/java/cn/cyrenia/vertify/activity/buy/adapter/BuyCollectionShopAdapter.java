/*
 * Binds BuyCollectionVo items to rows of buy_collection_shop_item, each showing a shop icon loaded
 * from a picture path and a title. A row is inflated only when no recycled view is given, and its
 * two child views are cached in a holder kept as the view's tag for later rebinding.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.buy.BuyCollectionVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.BuyCollectionShopHolder;

/**
 * 商品收藏店铺列表
 */
public class BuyCollectionShopAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private ArrayList<BuyCollectionVo> itemList;
	
	public BuyCollectionShopAdapter(Context c,ArrayList<BuyCollectionVo> itemList){
		mInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
	}

	/**
	 * Reads the stored list directly, so the list given to the constructor must be non-null.
	 */
	public int getCount() {
		return itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BuyCollectionShopHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.buy_collection_shop_item, null);
			holder=new BuyCollectionShopHolder();
			holder.iconImage=(RemoteImageView) convertView.findViewById(R.id.coll_shopicon);
			holder.titleText=(TextView) convertView.findViewById(R.id.coll_shopname);

			convertView.setTag(holder);		
		}else{
			holder =(BuyCollectionShopHolder)convertView.getTag();
		}

		// A null entry is skipped, so its row keeps the icon and title it showed before.
		BuyCollectionVo vo=itemList.get(position);
		if(vo!=null){
			holder.iconImage.setImageUrl(vo.getPicPath());
			holder.titleText.setText(vo.getTitle());
		}
		
		return convertView;
	}
}
