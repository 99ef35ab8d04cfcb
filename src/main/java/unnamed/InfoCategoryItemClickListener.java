/*
 * Opens the sub-category list for a tapped grid cell, passing the sub-category id, source id,
 * location flag and title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class InfoCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final InfoCatagoryBase activity;

    public InfoCategoryItemClickListener(InfoCatagoryBase activity) { this.activity = activity; }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid shows one page of sub-categories, so the position is offset by page index times
        // page size; for example, position 2 on page 1 with page size 8 gives index 10.
        int realIndex = position + InfoCatagoryBase.getCurIndex(activity) * InfoCatagoryBase.getPageSize(activity);
        Intent intent = new Intent(activity, InfoSubCategorySourceList.class);
        // realIndex must fall inside the sub-category list, or get throws.
        intent.putExtra("categoryAppSub",
                InfoCatagoryBase.getBaseVo(activity).getCategoryAppSubList().get(realIndex).getCategoryAppSubId());
        intent.putExtra("sourceId", InfoCatagoryBase.getSourceId(activity));
        intent.putExtra("isOpenLocation", InfoCatagoryBase.getIsOpenLocation(activity));
        intent.putExtra("title", InfoCatagoryBase.getBaseVo(activity).getCategoryAppSubList().get(realIndex).getName());
        activity.startActivity(intent);
    }
}
