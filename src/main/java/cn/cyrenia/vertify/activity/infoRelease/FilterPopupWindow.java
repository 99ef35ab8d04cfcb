/*
 * Builds a side popup of checkboxes from a template's items. Each item adds a name label followed
 * by one checkbox per option. Toggling a box writes straight into that option object, so the
 * caller's items list holds the selection when confirmListener fires. showFilterPopup dims the
 * owning activity and dismiss restores it, both through the activity's setBackgroundAlpha.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo;

import java.util.ArrayList;

import unnamed.FilterPopupKeyListener;

/**
 * 筛选弹窗：列出模板的各项目及其选项供勾选，确定按钮提交勾选的选项
 */
public class FilterPopupWindow extends PopupWindow {
    /**
     * Kept so showFilterPopup and dismiss can change this activity's background alpha.
     */
    private final InfoSubCategorySourceList activity;

    public FilterPopupWindow(InfoSubCategorySourceList activity, ArrayList<InfoReleaseTemplateItemVo> items,
                             View.OnClickListener confirmListener) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_filter_popup, null);
        LinearLayout ll_items = (LinearLayout) view.findViewById(R.id.ll_items);
        for (InfoReleaseTemplateItemVo item : items) {
            TextView tv_name = new TextView(activity);
            tv_name.setText(item.getName());
            ll_items.addView(tv_name);
            // option is final so the listener can capture it. Checking a box changes the shared
            // option object itself, and the change stays there even if the popup is closed without
            // pressing confirm.
            for (final InfoReleaseTemplateOptionVo option : item.getInfoReleaseTemplateOptionsList()) {
                CheckBox cb = new CheckBox(activity);
                cb.setText(option.getOption());
                // The starting state comes from the option's stored flag, so a popup built again
                // from the same items shows the earlier choices.
                cb.setChecked(option.isCheck());
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        option.setCheck(isChecked);
                    }
                });
                ll_items.addView(cb);
            }
        }
        view.findViewById(R.id.btn_confirm).setOnClickListener(confirmListener);
        // 返回键关闭弹窗
        view.setOnKeyListener(new FilterPopupKeyListener(this));
        setContentView(view);
        // Width is four fifths of the display width. Integer math multiplies first, so a 1080 px
        // display gives 1080*4/5 = 864 px.
        setWidth(activity.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5);
        setHeight(LayoutParams.MATCH_PARENT);
        // Focusable, so the popup can take key input, including the key listener set above.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 在右侧显示，背景变暗
     */
    public void showFilterPopup(View anchor) {
        showAtLocation(anchor, Gravity.RIGHT, 0, 0);
        activity.setBackgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        // Overriding dismiss means every dismiss call, not only the confirm path, brings the
        // activity's alpha back to 1.
        super.dismiss();
        activity.setBackgroundAlpha(1f);
    }
}
