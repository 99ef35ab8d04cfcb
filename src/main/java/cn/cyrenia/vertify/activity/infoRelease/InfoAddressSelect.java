package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 选择地址
 */
public class InfoAddressSelect extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("选择地址");
        setContentView(tv);
    }
}
