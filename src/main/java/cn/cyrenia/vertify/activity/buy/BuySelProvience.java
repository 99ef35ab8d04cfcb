package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 选择省市
 */
public class BuySelProvience extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("选择省市");
        setContentView(tv);
    }
}
