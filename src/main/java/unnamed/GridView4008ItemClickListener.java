/*
 * Navigates from a grid cell tap: the item at the tapped position supplies the target page id,
 * type and module type, passed with the current page's id to the main activity's page group.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4008;

public final class GridView4008ItemClickListener implements AdapterView.OnItemClickListener {
    final SelfGridView4008 page;

    public GridView4008ItemClickListener(SelfGridView4008 page) { this.page = page; }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item list is read by adapter position, so it must match the adapter's contents one
        // to one, or get throws.
        SelfGridItem2Vo item = SelfGridView4008.getItem2List(page).get(position);
        HQCHApplication.mainActivity.pageGroup.goNextPage(SelfGridView4008.getPageVo(page).getSys_pageID(),
                item.getnPageId(), true, item.getnPageType(), item.getnPageModuleType());
    }
}
