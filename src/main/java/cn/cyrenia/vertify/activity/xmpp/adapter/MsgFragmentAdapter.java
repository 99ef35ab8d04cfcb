/*
 * Draws the recent-chat list: each row shows a contact's avatar, display name, last message and
 * time. A row is a horizontal LinearLayout whose left part is a full screen wide and whose right
 * part, rightWidth wide, sits off screen until the row is slid left. The adapter reads its own
 * copy of the caller's list, renewed only by notifyDataSetChanged, and sends taps on the right
 * part to onItemClickListeners with the row position.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MsgItemHolder;

/**
 * 最近聊天列表，每行左滑露出删除按钮
 */
public class MsgFragmentAdapter extends BaseAdapter {
    public interface onItemClickListeners {
        void itemRightClick(View view, int position);
    }

    private final Context context;
    private final List<XChartMsgVo> source;
    // 后台读库时会改动source，列表只显示notify时的副本
    private List<XChartMsgVo> list;
    /**
     * Width of the right-hand part in pixels, as passed to LayoutParams.
     */
    private final int rightWidth;
    private onItemClickListeners listener;

    public MsgFragmentAdapter(Context context, List<XChartMsgVo> list, int rightWidth) {
        this.context = context;
        this.source = list;
        // The first copy is taken here; later changes to source appear only after
        // notifyDataSetChanged.
        this.list = new ArrayList<XChartMsgVo>(list);
        this.rightWidth = rightWidth;
    }

    public void setListener(onItemClickListeners listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // The copy must be renewed before super notifies the list, so the redraw reads the new
        // data.
        list = new ArrayList<XChartMsgVo>(source);
        super.notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MsgItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xmpp_xf_msg_item, parent, false);
            holder = new MsgItemHolder(this);
            // The row layout's root must be a LinearLayout, since it is cast here and later
            // scrolled back.
            holder.containerLayout = (LinearLayout) convertView;
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.msg_item_left);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.msg_item_right);
            holder.avatar = (RemoteImageView) convertView.findViewById(R.id.msg_item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.msg_item_name);
            holder.lastMsgText = (TextView) convertView.findViewById(R.id.msg_item_last);
            holder.timeText = (TextView) convertView.findViewById(R.id.msg_item_time);
            holder.unreadText = (TextView) convertView.findViewById(R.id.msg_item_unread);
            // 左侧占满一屏，右侧按钮在屏外，左滑时露出
            holder.leftLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    context.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
            holder.rightLayout.setLayoutParams(new LinearLayout.LayoutParams(rightWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            convertView.setTag(holder);
        } else {
            holder = (MsgItemHolder) convertView.getTag();
        }
        XChartMsgVo vo = list.get(position);
        // A recycled row may still be slid open from its last item, so it is scrolled back to show
        // only the left part.
        holder.containerLayout.scrollTo(0, 0);
        holder.avatar.setImageUrl(vo.getServerHeadUrl());
        // The name falls back from remark to server name to JID, each step taken when
        // StringUtil.isNotNull rejects the one before.
        String name = StringUtil.isNotNull(vo.getRemark()) ? vo.getRemark() : vo.getServerName();
        holder.nameText.setText(StringUtil.isNotNull(name) ? name : vo.getServerJid());
        Integer type = vo.getMsgContentType();
        // Type 2 (a picture) shows a fixed placeholder instead of the content; a null type counts
        // as text.
        holder.lastMsgText.setText(type != null && type.intValue() == 2 ? "[图片]" : vo.getContent());
        holder.timeText.setText(vo.getMsgTime());
        holder.unreadText.setVisibility(View.GONE);
        // Set on every bind so the captured position matches the item now in this row; the
        // listener is read at tap time, so setListener may come after rows exist.
        holder.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemRightClick(v, position);
                }
            }
        });
        return convertView;
    }
}
