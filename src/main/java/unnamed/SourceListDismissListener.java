/*
 * When the filter popup closes, this sets the spinner icon back to the down arrow and hides the
 * cover view, restoring how the screen looked before the popup opened.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class SourceListDismissListener implements PopupWindow.OnDismissListener {

    final InfoSubCategorySourceList activity;

    public SourceListDismissListener(InfoSubCategorySourceList activity) {
        this.activity=activity;
    }

    @Override
    public final void onDismiss() {
        InfoSubCategorySourceList.getIvSpinner(activity).setImageResource(R.drawable.icon_txs_downarrow);
        InfoSubCategorySourceList.getCover(activity).setVisibility(View.GONE);
    }

}
