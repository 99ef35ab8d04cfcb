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
import unnamed.SearchFriendHolder;

/**
 * 搜索好友结果
 */
public class SearchFriendAdapter extends BaseAdapter {
    private final Context context;
    private final List<RosterListVo> list;

    public SearchFriendAdapter(Context context, List<RosterListVo> list) {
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
        SearchFriendHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xmpp_xf_friend_item, parent, false);
            holder = new SearchFriendHolder(this);
            holder.avatar = (RemoteImageView) convertView.findViewById(R.id.friend_item_avatar);
            holder.nicknameText = (TextView) convertView.findViewById(R.id.friend_item_name);
            convertView.setTag(holder);
        } else {
            holder = (SearchFriendHolder) convertView.getTag();
        }
        RosterListVo vo = list.get(position);
        holder.avatar.setImageUrl(vo.getHeadUrl());
        holder.nicknameText.setText(vo.getNickName());
        return convertView;
    }
}
