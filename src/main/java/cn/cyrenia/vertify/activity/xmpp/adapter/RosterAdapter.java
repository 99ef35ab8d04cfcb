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
import unnamed.RosterItemHolder;

/**
 * 好友列表：同一首字母的第一行显示字母
 */
public class RosterAdapter extends BaseAdapter {
    private final Context context;
    private final List<RosterListVo> list;

    public RosterAdapter(Context context, List<RosterListVo> list) {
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
        RosterItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xmpp_xf_friend_item, parent, false);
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
        boolean groupStart = position == 0 || !letter.equals(list.get(position - 1).getFirstLetter());
        holder.statusText.setText(letter);
        holder.statusText.setVisibility(groupStart ? View.VISIBLE : View.GONE);
        holder.avatar.setImageUrl(vo.getHeadUrl());
        holder.nameText.setText(vo.getNickName());
        holder.remarkText.setText(vo.getRemark());
        return convertView;
    }
}
