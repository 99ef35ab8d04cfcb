/*
 * Shows a screen whose whole content is one text view, built in code, reading 表单提交.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 表单提交
 */
public class DynMsgSubmit3011Act extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("表单提交");
        // No layout resource is inflated for this screen.
        setContentView(tv);
    }
}
