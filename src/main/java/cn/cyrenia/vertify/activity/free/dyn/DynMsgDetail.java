/*
 * Shows a screen whose whole content is one text view, built in code, reading 资讯详情.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 资讯详情
 */
public class DynMsgDetail extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("资讯详情");
        // No layout resource is inflated.
        setContentView(tv);
    }
}
