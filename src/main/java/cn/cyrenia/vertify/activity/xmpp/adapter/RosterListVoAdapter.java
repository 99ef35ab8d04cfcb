/*
 * Shared base for the friend-style lists: keeps the context and the caller's RosterListVo list by
 * reference, answers count, item and id (the position), and inflates the common friend-item row;
 * subclasses write only getView.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.xmpp.RosterListVo;

/**
 * 好友类列表的公共部分：数据和行布局
 */
public abstract class RosterListVoAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<RosterListVo> list;

    public RosterListVoAdapter(Context context, List<RosterListVo> list) {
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

    /**
     * Inflates without attaching to parent, leaving the list to place the row.
     */
    protected View inflateRow(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.xmpp_xf_friend_item, parent, false);
    }
}
