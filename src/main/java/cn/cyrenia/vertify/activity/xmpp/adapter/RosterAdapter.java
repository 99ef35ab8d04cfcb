/*
 * Draws friend rows with avatar, nickname and remark, and shows the first-letter label only where
 * a new letter starts. Labels form groups only if the list arrives sorted by first letter.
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
import unnamed.RosterItemHolder;

/**
 * 好友列表：同一首字母的第一行显示字母
 */
public class RosterAdapter extends RosterListVoAdapter {
    public RosterAdapter(Context context, List<RosterListVo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RosterItemHolder holder;
        if (convertView == null) {
            convertView = inflateRow(parent);
            holder = new RosterItemHolder();
            holder.avatar = (RemoteImageView) convertView.findViewById(R.id.friend_item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.friend_item_name);
            holder.remarkText = (TextView) convertView.findViewById(R.id.friend_item_remark);
            holder.statusText = (TextView) convertView.findViewById(R.id.friend_item_letter);
            convertView.setTag(holder);
        } else {
            holder = (RosterItemHolder) convertView.getTag();
        }
        RosterListVo vo = list.get(position);
        String letter = vo.getFirstLetter();
        // For letters A, A, B the label shows at positions 0 and 2 and is hidden at 1; position 0
        // always starts a group.
        boolean groupStart = position == 0 || !letter.equals(list.get(position - 1).getFirstLetter());
        holder.statusText.setText(letter);
        // Visibility is set both ways because a recycled row may carry the other state.
        holder.statusText.setVisibility(groupStart ? View.VISIBLE : View.GONE);
        holder.avatar.setImageUrl(vo.getHeadUrl());
        holder.nameText.setText(vo.getNickName());
        holder.remarkText.setText(vo.getRemark());
        return convertView;
    }
}
