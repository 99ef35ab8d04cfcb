/*
 * Placeholder activity whose screen is a single text view built in code, with no layout resource.
 */
package cn.cyrenia.vertify.base;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 登录界面（登录服务不在此项目中，仅作为跳转目标）
 */
public class LoginActivity extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("登录");
        setContentView(tv);
    }
}
