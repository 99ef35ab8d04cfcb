/*
 * Shows comments on an information item. Each row has an avatar image, the commenter's name passed
 * through PublicUtil.getShieldString, the creation time, the content and a badge chosen by user
 * type. A row is inflated only when no recycled view is given, with its child views cached in a
 * holder stored as the tag.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.BuyMsgCommentHolder;

/**
 * 资讯评论列表
 */
public class BuyMsgCommentAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private ArrayList<DynCommentReturnVo> itemList;
	private Context context;
	
	public BuyMsgCommentAdapter(Context c,ArrayList<DynCommentReturnVo> itemList){
		mInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = c;
	}

	/**
	 * The list given to the constructor must be non-null, as its size is read without a check.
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
		BuyMsgCommentHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.buy_msg_detail_item, null);
			holder=new BuyMsgCommentHolder();
			holder.avatarImage=(RemoteImageView) convertView.findViewById(R.id.comment_icon);
			holder.nameText=(TextView) convertView.findViewById(R.id.CommentListActivity_tv_name);
			holder.timeText=(TextView) convertView.findViewById(R.id.CommentListActivity_tv_time);
			holder.contentText=(TextView) convertView.findViewById(R.id.CommentListActivity_tv_content);
			holder.badgeText=(TextView) convertView.findViewById(R.id.CommentListActivity_tv_vip);
			convertView.setTag(holder);		
		}else{
			holder =(BuyMsgCommentHolder)convertView.getTag();
		}

		DynCommentReturnVo vo=itemList.get(position);
		if(vo!=null){
			// Called on every bind, ahead of setImageUrl, so recycled rows get the same default
			// image as new ones.
			holder.avatarImage.setDefaultImage(R.drawable.default_head);
			holder.avatarImage.setImageUrl(vo.getPicUrl());
			holder.nameText.setText(PublicUtil.getShieldString(vo.getUserName()));
			holder.timeText.setText(vo.getCreateTime());
			holder.contentText.setText(vo.getContent());

		// 按用户类型显示标识
		if("1".equals(vo.getStrType()))
		{
			holder.badgeText.setVisibility(View.VISIBLE);
			holder.badgeText.setBackgroundResource(R.drawable.shape_buy_vip);
		}
		else if("2".equals(vo.getStrType()))
		{
			holder.badgeText.setVisibility(View.VISIBLE);
			holder.badgeText.setBackgroundResource(R.drawable.shape_buy_gm);
		}
		else
		{
			// Any strType other than "1" or "2", null included, hides the badge; since the other
			// two branches show it again, a recycled row never keeps a badge from an earlier
			// comment.
			holder.badgeText.setVisibility(View.GONE);
		}
		}
		
		return convertView;
	}
}
