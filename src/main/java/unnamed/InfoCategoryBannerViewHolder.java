/*
 * Renders one banner page as two remote images side by side. createView inflates the layout and
 * keeps both image views, and onBind later fills them from an InfoListBaseVo, picUrl on the left
 * and picUrl2 on the right, and attaches a separate click listener to each.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.infoRelease.InfoCategoryBannerFirstClickListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoCategoryBannerSecondClickListener;

public final class InfoCategoryBannerViewHolder implements MZViewHolder {
    private RemoteImageView leftImage;
    private RemoteImageView rightImage;

    /**
     * Package-private, so only code in this package, such as BannerViewHolderCreator, creates
     * holders.
     */
    InfoCategoryBannerViewHolder() {}

    @Override
    public final void onBind(Context context, int position, Object data) {
        // data must be an InfoListBaseVo or the cast throws, and createView must have run first so
        // both image fields are set.
        InfoListBaseVo vo = (InfoListBaseVo) data;
        leftImage.setImageUrl(vo.getPicUrl());
        rightImage.setImageUrl(vo.getPicUrl2());
        // New listeners are made on each bind, so a reused holder's images always act on the item
        // bound last.
        leftImage.setOnClickListener(new InfoCategoryBannerFirstClickListener(this, vo, context));
        rightImage.setOnClickListener(new InfoCategoryBannerSecondClickListener(this, vo, context));
    }

    @Override
    public final View createView(Context context) {
        // Inflating with a null parent means the root's layout params from the XML are not applied
        // at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_categroy_head_banner, null);
        leftImage = (RemoteImageView) view.findViewById(R.id.iv_banner_top_left);
        rightImage = (RemoteImageView) view.findViewById(R.id.iv_banner_top_right);
        return view;
    }
}
