/*
 * List adapter for product rows. Each row shows a remote image with a fallback drawable, the
 * title, the price prefixed with the currency flag, and the sold count prefixed with a label. Rows
 * are reused through convertView, and a tap reports the row's position to an optional listener.
 * Subclasses change only the row layout, through getItemLayout, so any layout used must contain
 * the same four view ids that getView looks up.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

/**
 * 商品列表5004：左图右文的行
 */
public class DynProduct5004Adapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<DynProductReturnVo> dataList;
    /**
     * Optional. While it is null, row taps do nothing.
     */
    private MsgItemClickListener clickListener;

    public DynProduct5004Adapter(Context context, LayoutInflater inflater, List<DynProductReturnVo> dataList) {
        this.context = context;
        this.inflater = inflater;
        this.dataList = dataList;
    }

    public void setClickListener(MsgItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** 行布局 */
    protected int getItemLayout() {
        return R.layout.dyn_product_5004_item;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are reached only with positions
        // below a real list's size.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions, not products.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused row still holds the texts and listener of the product it showed before, so
        // every field and the click listener are set again below.
        if (convertView == null) {
            convertView = inflater.inflate(getItemLayout(), parent, false);
        }
        DynProductReturnVo vo = dataList.get(position);
        RemoteImageView pic = (RemoteImageView) convertView.findViewById(R.id.product_pic);
        pic.setDefaultImage(R.drawable.mri_103);
        pic.setImageUrl(vo.getPicPath());
        ((TextView) convertView.findViewById(R.id.product_title)).setText(vo.getTitle());
        ((TextView) convertView.findViewById(R.id.product_price)).setText(YYGYContants.moneyFlag + vo.getPrice());
        ((TextView) convertView.findViewById(R.id.product_sold)).setText(context.getText(R.string.buy_product_sales) + vo.getSoldCount());
        // A new listener is set on each bind so the captured final position matches the row's
        // current data, not the position the reused row had before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (clickListener != null) {
                    clickListener.onMsgItemClickListener(position);
                }
            }
        });
        return convertView;
    }
}
