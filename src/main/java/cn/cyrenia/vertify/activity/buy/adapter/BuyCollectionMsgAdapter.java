/*
 * Binds a list of DynMsgListReturnVo items to rows of the buy_collection_msg_item layout, each
 * showing a title, a note, a comment count, a collect count and a remote image. The adapter keeps
 * the caller's list by reference, so the list must not be null, and changes to it show up once the
 * list view asks for rows again. getView inflates a row only when no recycled view is offered,
 * keeps its child views in a holder set as the view's tag, and rebinds later rows through that
 * tag.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.BuyCollectionMsgHolder;

/**
 * 商品收藏资讯列表
 */
public class BuyCollectionMsgAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private ArrayList<DynMsgListReturnVo> itemList;
	
	public BuyCollectionMsgAdapter(Context c,ArrayList<DynMsgListReturnVo> itemList){
		mInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
	}

	public int getCount() {
		return itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	/**
	 * Every row reports id 0, so the id cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BuyCollectionMsgHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.buy_collection_msg_item, null);
			holder=new BuyCollectionMsgHolder();
			holder.titleText=(TextView) convertView.findViewById(R.id.tv);
			holder.noteText=(TextView) convertView.findViewById(R.id.note);
			holder.commentCountText=(TextView) convertView.findViewById(R.id.bb_commentNum);
			holder.collectCountText=(TextView) convertView.findViewById(R.id.bb_collectNum);
			holder.iconImage=(RemoteImageView) convertView.findViewById(R.id.icon);

			convertView.setTag(holder);		
		}else{
			holder =(BuyCollectionMsgHolder)convertView.getTag();
		}

		// A null entry skips binding and leaves the views showing whatever they held before.
		DynMsgListReturnVo vo=itemList.get(position);
		if(vo!=null){
			holder.titleText.setText(vo.getName());
			holder.noteText.setText(vo.getNote());
			holder.commentCountText.setText(vo.getCommentCount());
			holder.collectCountText.setText(vo.getCollectCount());
			holder.iconImage.setImageUrl(vo.getPicPath());
		}
		
		return convertView;
	}
}
