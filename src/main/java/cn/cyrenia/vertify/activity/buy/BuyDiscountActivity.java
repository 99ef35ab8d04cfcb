/*
 * Shows a single TextView, built in code, holding the discount title and nothing else.
 */
package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 优惠
 */
public class BuyDiscountActivity extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("优惠");
        setContentView(tv);
    }
}
