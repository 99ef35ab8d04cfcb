/*
 * Sets a single TextView reading 信息发布 as the activity's whole content, with no layout resource or
 * data loading.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 信息发布
 */
public class InfoReleaseDynamic extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("信息发布");
        setContentView(tv);
    }
}
