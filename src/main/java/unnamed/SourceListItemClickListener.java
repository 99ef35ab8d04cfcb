/*
 * Opens the detail screen for the tapped list entry, passing its info release id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class SourceListItemClickListener implements AdapterView.OnItemClickListener {
    final InfoSubCategorySourceList activity;

    public SourceListItemClickListener(InfoSubCategorySourceList activity) {
        this.activity=activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The entry is read at position - 1, so the row at position 1 opens the first item.
        Intent myIntent = new Intent(activity,InfoReleaseDetail.class);
        //参数值
        myIntent.putExtra("infoReleaseId", InfoSubCategorySourceList.getItemList(activity).get(position - 1).getInfoReleaseId());
        activity.startActivity(myIntent);

    }

}
