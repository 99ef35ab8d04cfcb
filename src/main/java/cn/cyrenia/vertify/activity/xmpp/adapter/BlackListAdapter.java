/*
 * Lists blocked contacts one text row each, showing the nickname or, if that is empty, the JID.
 * Each row's TextView is kept in a BlackListViewHolder on the view's tag so recycled rows skip the
 * lookup.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.BlackListVo;

import java.util.List;

import unnamed.BlackListViewHolder;

/**
 * 黑名单列表
 */
public class BlackListAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied: the caller changes it and then calls notifyDataSetChanged.
     */
    private final List<BlackListVo> list;
    private final Context context;

    public BlackListAdapter(List<BlackListVo> list, Context context) {
        this.list = list;
        this.context = context;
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
        BlackListViewHolder holder;
        // Only a new row is inflated and searched; a recycled row already carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xmpp_xf_blacklist_item, parent, false);
            holder = new BlackListViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.xmpp_xf_bl_item_name);
            convertView.setTag(holder);
        } else {
            holder = (BlackListViewHolder) convertView.getTag();
        }
        BlackListVo vo = list.get(position);
        // StringUtil.isNotNull decides the fallback: a nickname it rejects gives way to the JID.
        holder.textView.setText(StringUtil.isNotNull(vo.getNickName()) ? vo.getNickName() : vo.getJid());
        return convertView;
    }
}
