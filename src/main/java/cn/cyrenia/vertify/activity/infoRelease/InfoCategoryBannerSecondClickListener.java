/*
 * Handles a tap on the second entry of a banner page by opening the screen named by dynamicType2
 * with dynamicId2. It does nothing when the page has no second entry.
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

//第二个元素点击监听器
public class InfoCategoryBannerSecondClickListener implements View.OnClickListener {

    final InfoCategoryBannerViewHolder holder;
    /**
     * A paired banner page built by initBanner; only its second-slot fields are read here.
     */
    final InfoListBaseVo item;
    final Context context;

    public InfoCategoryBannerSecondClickListener( InfoCategoryBannerViewHolder holder, InfoListBaseVo item,  Context context) {
        this.holder = holder;
        this.item = item;
        this.context = context;
    }



    @Override
    public void onClick(View v) {

        // initBanner sets dynamicId2 to null when an odd count leaves the last page with a single
        // entry, for example the third page built from five entries; a tap there is ignored.
        if (item.getDynamicId2() != null) {
            // Uses the same type mapping as the first-slot listener: "2" opens message detail
            // through a bundled vo, "5" product detail, "10" the form screen with jumpType 1, "13"
            // release detail; unknown types do nothing.
            if ("2".equals(item.getDynamicType2())) {//跳转底层互动
                Intent intent = new Intent(context, DynMsgDetail.class);
                DynMsgListReturnVo vo = new DynMsgListReturnVo();
                vo.setId(item.getDynamicId2());
                intent.putExtra("type", 2);
                Bundle b = new Bundle();
                b.putSerializable("vo", vo);
                intent.putExtra("bund", b);
                context.startActivity(intent);
            } else if ("5".equals(item.getDynamicType2())) {//跳转商品详情
                Intent intent = new Intent(context, BuyProductDetail.class);
                intent.putExtra("id", item.getDynamicId2());
                context.startActivity(intent);
            } else if ("10".equals(item.getDynamicType2())) {//表单3011
                Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
                intent.putExtra("jumpType", 1);
                intent.putExtra("formId", item.getDynamicId2());
                context.startActivity(intent);
            } else if ("13".equals(item.getDynamicType2())) {//掌上公告
                Intent intent = new Intent(context, InfoReleaseDetail.class);
                intent.putExtra("infoReleaseId", item.getDynamicId2());
                context.startActivity(intent);
            }
        }
    }
}
