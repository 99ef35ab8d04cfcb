/*
 * Shows results of searching for new friends in the shared friend-item row, binding avatar and
 * nickname through a SearchNewFriendHolder kept on each row's tag.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.xmpp.RosterListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import unnamed.SearchNewFriendHolder;

/**
 * 搜索新好友结果
 */
public class SearchNewFriendAdapter extends RosterListVoAdapter {
    public SearchNewFriendAdapter(Context context, List<RosterListVo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchNewFriendHolder holder;
        // A recycled row keeps its holder, so only a fresh row is inflated and searched for its
        // avatar and name views.
        if (convertView == null) {
            convertView = inflateRow(parent);
            holder = new SearchNewFriendHolder(this);
            holder.avatar = (RemoteImageView) convertView.findViewById(R.id.friend_item_avatar);
            holder.nicknameText = (TextView) convertView.findViewById(R.id.friend_item_name);
            convertView.setTag(holder);
        } else {
            holder = (SearchNewFriendHolder) convertView.getTag();
        }
        RosterListVo vo = list.get(position);
        // Both values are rewritten on each call, replacing whatever the recycled row last showed.
        holder.avatar.setImageUrl(vo.getHeadUrl());
        holder.nicknameText.setText(vo.getNickName());
        return convertView;
    }
}
