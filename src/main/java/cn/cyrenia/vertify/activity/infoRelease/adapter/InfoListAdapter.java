/*
 * Binds each InfoListBaseVo in a list owned by the caller to a row showing title, price and
 * distance. The adapter stores the list reference, so the caller changes that list and then calls
 * notifyDataSetChanged.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import java.util.ArrayList;

/**
 * 信息列表：标题、价格、距离
 */
public class InfoListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<InfoListBaseVo> list;

    public InfoListAdapter(Context context, ArrayList<InfoListBaseVo> list) {
        this.inflater = LayoutInflater.from(context);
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
        // A recycled row is reused when given. All three texts are set on every call, so no stale
        // values remain.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_info_source_list, parent, false);
        }
        InfoListBaseVo vo = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(vo.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(StringUtil.isNull(vo.getPrice()) ? "" : "￥" + vo.getPrice());
        ((TextView) convertView.findViewById(R.id.tv_distance)).setText(StringUtil.isNull(vo.getDistance()) ? "" : vo.getDistance() + "km");
        return convertView;
    }
}
