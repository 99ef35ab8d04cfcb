/*
 * Applies a filter option picked in the popup. It closes the popup, shows the option's name, and
 * replaces the submitted filters with this single option before reloading from page 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.inforelease.FilterSumbitVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class SourceListFilterItemClickListener implements AdapterView.OnItemClickListener {
    final InfoSubCategorySourceList activity;

    public SourceListFilterItemClickListener(InfoSubCategorySourceList activity) {
        this.activity=activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        InfoSubCategorySourceList.getSpinerPopWindow(activity).dismiss();

        InfoSubCategorySourceList.getTvSpinner(activity).setText(InfoSubCategorySourceList.getOptionList(activity).get(pos).getName());
        //列表重新请求
        InfoSubCategorySourceList.getSubmitList(activity).clear();
        // The submit list was cleared just before, so only one filter is active. If the
        // third-level category list is empty, the list stays empty and no request is sent.
        if(InfoSubCategorySourceList.getCategoryThree(activity).size() != 0){
            FilterSumbitVo item = new FilterSumbitVo();
            item.setInfoReleaseTemplateOptionId(InfoSubCategorySourceList.getOptionList(activity).get(pos).getInfoReleaseTemplateOptionId());//选项id
            item.setInfoReleaseTemplateItemId(InfoSubCategorySourceList.getCategoryThreeId(activity));//项目
            // Type "1" is set on every filter built here.
            item.setType("1");
            InfoSubCategorySourceList.getSubmitList(activity).add(item);

            //列表重新请求
            //筛选的时候把页数还原1
            InfoSubCategorySourceList.resetCurrentPage(activity, 1);
            // The page is reset to 1 before the request, so filtered results start from the top.
            InfoSubCategorySourceList.invokeSearchDetail(activity, 3);
        }
    }
}
