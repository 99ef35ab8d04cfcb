package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4008;

public final class GridView4008ItemClickListener implements AdapterView.OnItemClickListener {
    final SelfGridView4008 gridView;

    public GridView4008ItemClickListener(SelfGridView4008 gridView) { this.gridView = gridView; }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes straight into the view's item list, so that list must stay in step
        // with what the adapter shows. The source page id goes first, the target page and its type
        // after.
        SelfGridItem2Vo item = (SelfGridItem2Vo) SelfGridView4008.getItem2List(gridView).get(position);
        HQCHApplication.mainActivity.pageGroup.goNextPage(SelfGridView4008.getPageVo(gridView).getSys_pageID(),
                item.getnPageId(), true, item.getnPageType(), item.getnPageModuleType());
    }
}
