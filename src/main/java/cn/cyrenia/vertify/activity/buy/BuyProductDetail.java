/*
 * Shows a single TextView, built in code, holding the product-detail title and nothing else.
 */
package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 商品详情
 */
public class BuyProductDetail extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("商品详情");
        setContentView(tv);
    }
}
