/*
 * Builds a SpannableString title with a small drawable before the text and only the text tinted.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 文字样式工具
 */
public class TBaseParam {

    /**
     * 标题前加一个小图标：图标宽高为picWidth x picHeight(dp)，标题用colorRes的颜色
     */
    public static SpannableString getSpanStrStartPic(Context context, String text, int picRes, int colorRes, int picWidth, int picHeight) {
        // Index 0 becomes the image, index 1 stays a gap, and the colour span covers 2 to the end;
        // null text gives length 2, so that span is empty.
        SpannableString span = new SpannableString("  " + (text == null ? "" : text));
        Drawable pic = context.getResources().getDrawable(picRes);
        pic.setBounds(0, 0, PublicUtil.dip2px(picWidth), PublicUtil.dip2px(picHeight));
        span.setSpan(new ImageSpan(pic, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
