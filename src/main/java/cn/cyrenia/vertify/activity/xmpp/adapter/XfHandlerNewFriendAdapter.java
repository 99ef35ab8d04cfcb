package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.xmpp.RosterListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import unnamed.NewFriendHolder;

/**
 * 新好友请求
 */
public class XfHandlerNewFriendAdapter extends BaseAdapter {
    private final Context context;
    private final List<RosterListVo> list;

    public XfHandlerNewFriendAdapter(Context context, List<RosterListVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewFriendHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xmpp_xf_friend_item, parent, false);
            holder = new NewFriendHolder(this);
            holder.avatar = (RemoteImageView) convertView.findViewById(R.id.friend_item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.friend_item_name);
            holder.remarkText = (TextView) convertView.findViewById(R.id.friend_item_remark);
            convertView.setTag(holder);
        } else {
            holder = (NewFriendHolder) convertView.getTag();
        }
        RosterListVo vo = list.get(position);
        holder.avatar.setImageUrl(vo.getHeadUrl());
        holder.nameText.setText(vo.getNickName());
        holder.remarkText.setText(vo.getRemark());
        return convertView;
    }
}
