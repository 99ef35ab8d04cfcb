/*
 * Flips the selected flag of the tapped item in the multi-select screen's item list and asks the
 * adapter to redraw.
 */
package unnamed;

import android.widget.ImageView;

import cn.cyrenia.vertify.activity.infoRelease.InfoSelectMuti;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoSelectMutiAdapter.InfoCheckBoxClickListenner;

public final class CheckBoxClickListener implements InfoCheckBoxClickListenner {

    final InfoSelectMuti activity;

    public CheckBoxClickListener(InfoSelectMuti activity) {
        this.activity=activity;
    }

    @Override
    public final void onCheckBoxClick(ImageView checkbox, int position) {
        // Here position indexes the item list directly, with no offset. Each tap toggles the flag,
        // so a selected item becomes unselected and back again.
        InfoSelectMuti.getItemList(activity).get(position).setSelect(!InfoSelectMuti.getItemList(activity).get(position).isSelect());

        InfoSelectMuti.getAdapter(activity).notifyDataSetChanged();
    }
}
