/*
 * Shows the same product rows as DynProduct5004Adapter and changes only the layout it inflates.
 * That layout must therefore contain every view id the parent's getView looks up.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;

/**
 * 商品卡片5014：大图在上的卡片行
 */
public class DynProduct5014Adapter extends DynProduct5004Adapter {

    public DynProduct5014Adapter(Context context, LayoutInflater inflater, List<DynProductReturnVo> dataList) {
        super(context, inflater, dataList);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.dyn_product_5014_item;
    }
}
