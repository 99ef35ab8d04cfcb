/*
 * Handles a tap on a sub-category. Without a user id it opens the login screen; otherwise it opens
 * the dynamic release screen for that sub-category.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;

public final class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final InfoSubCategoryList activity;

    public SubCategoryItemClickListener(InfoSubCategoryList activity) {
        this.activity=activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        //判断是否登录
        if(activity.getInfo().getUserId() == null){
            Intent myIntent = new Intent(activity,YYGYContants.getLoginClass());
            activity.startActivity(myIntent);
        }else{
            Intent myIntent = new Intent(activity,InfoReleaseDynamic.class);
            // The extras carry the parent category id plus the tapped item's id and name. Both are
            // read at position - 1 from the temp list filled by SubCategoryHandler, so position 2
            // reads item 1.
            myIntent.putExtra("cateId", InfoSubCategoryList.getCategoryId(activity));
            myIntent.putExtra("subCateId", InfoSubCategoryList.getItemListTemp(activity).get(position-1).getCateId());
            myIntent.putExtra("title", InfoSubCategoryList.getItemListTemp(activity).get(position-1).getName());
            activity.startActivity(myIntent);
        }

    }

}
