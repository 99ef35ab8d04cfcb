/*
 * Sets a single TextView reading 发布分类 as the activity's whole content, with no layout resource or
 * data loading.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 发布分类
 */
public class InfoCategoryNine extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("发布分类");
        setContentView(tv);
    }
}
