/*
 * Shows a single TextView, built in code, holding the promoter-centre title and nothing else.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 推广员中心
 */
public class SpreadPersonCenter extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("推广员中心");
        setContentView(tv);
    }
}
