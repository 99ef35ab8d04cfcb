/*
 * Feeds emoji cells to an AdapterView from a list of drawable resource ids: each cell is a plain
 * ImageView made in code, with no layout file, and the holder on its tag keeps that view for
 * reuse.
 */
package cn.cyrenia.vertify.activity.xmpp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import unnamed.EmojiCellHolder;

/**
 * 表情图片单元格
 */
public class TEmojiCellAdapter extends BaseAdapter {
    private final Context context;
    private final List<Integer> emojiResIds;

    public TEmojiCellAdapter(Context context, List<Integer> emojiResIds) {
        this.context = context;
        this.emojiResIds = emojiResIds;
    }

    @Override
    public int getCount() {
        return emojiResIds.size();
    }

    @Override
    public Object getItem(int position) {
        return emojiResIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiCellHolder holder;
        if (convertView == null) {
            holder = new EmojiCellHolder(this);
            holder.imageView = new ImageView(context);
            // The ImageView itself is the cell, so the holder and the view refer to the same
            // object.
            convertView = holder.imageView;
            convertView.setTag(holder);
        } else {
            holder = (EmojiCellHolder) convertView.getTag();
        }
        // The image is set on every bind because a recycled cell still shows its last emoji.
        holder.imageView.setImageResource(emojiResIds.get(position));
        return convertView;
    }
}
