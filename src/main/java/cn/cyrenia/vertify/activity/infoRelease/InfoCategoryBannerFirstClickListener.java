/*
 * Handles a tap on the first entry of a two-entry banner page by opening the screen named by that
 * entry's dynamicType with its dynamicId. Types outside the four handled values start nothing.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;

import unnamed.InfoCategoryBannerViewHolder;

//第一个元素点击监听器
public class InfoCategoryBannerFirstClickListener implements View.OnClickListener{

    final InfoCategoryBannerViewHolder holder;
    /**
     * A paired banner page built by initBanner; this listener reads only its first-slot fields.
     */
    final InfoListBaseVo item;
    final Context context;

    public InfoCategoryBannerFirstClickListener( InfoCategoryBannerViewHolder holder, InfoListBaseVo item,  Context context) {
        this.holder = holder;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Type "2" wraps the id in a serialized DynMsgListReturnVo stored as "vo" inside the
        // bundle extra "bund", together with type 2. Types "5", "10" and "13" pass the id as a
        // plain extra.
        if ("2".equals(item.getDynamicType())) {//跳转底层互动
            Intent intent = new Intent(context, DynMsgDetail.class);
            DynMsgListReturnVo vo = new DynMsgListReturnVo();
            vo.setId(item.getDynamicId());
            intent.putExtra("type", 2);
            Bundle b = new Bundle();
            b.putSerializable("vo", vo);
            intent.putExtra("bund", b);
            context.startActivity(intent);
        } else if ("5".equals(item.getDynamicType())) {//跳转商品详情
            Intent intent = new Intent(context, BuyProductDetail.class);
            intent.putExtra("id", item.getDynamicId());
            context.startActivity(intent);
        } else if ("10".equals(item.getDynamicType())) {//表单3011
            // The form screen receives jumpType 1 and takes the id as formId.
            Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
            intent.putExtra("jumpType", 1);
            intent.putExtra("formId", item.getDynamicId());
            context.startActivity(intent);
        } else if ("13".equals(item.getDynamicType())) {//掌上公告
            Intent intent = new Intent(context, InfoReleaseDetail.class);
            intent.putExtra("infoReleaseId", item.getDynamicId());
            context.startActivity(intent);
        }
    }
}
