/*
 * Robolectric tests of the widget dialogs: the two-button builder, the hidden debug toggle driven
 * by title taps, the numeric and picture-code input dialogs, the close dialog, the themed
 * new-sys-color dialog, and the consumption-code view pager. Each test gets a fresh Main and a
 * theme colour string from setUp. Every button callback made by record appends its id to clicks,
 * so the order of presses is checked by index.
 */
package cn.cyrenia.mcd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.Main;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyComsuptionCodeVo;

@RunWith(RobolectricTestRunner.class)
public class WidgetDialogsTest {
    private Main activity;
    /**
     * Filled in press order: index 0 is the first button callback fired in a test, index 1 the
     * second.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Main.class).setup().get();
        // Set before any dialog is built, so the themed dialogs and the expected colours in the
        // assertions come from the same string.
        HQCHApplication.PERSIONCENTER_TOP_COLOR = "ff5500";
    }

    /**
     * Returns a listener that records which button fired and does nothing else.
     */
    private DialogInterface.OnClickListener record(final int id) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                clicks.add(id);
            }
        };
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Reads the solid fill of a GradientDrawable background; any other kind of background makes
     * the cast fail.
     */
    private static int solidColor(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    /**
     * The shadow InputMethodManager reports whether a soft-input request left the keyboard
     * visible.
     */
    private boolean keyboardShown() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return shadowOf(imm).isSoftInputVisible();
    }

    @Test
    public void twoBtnBuilderShowsTextsAndButtonsCallAndClose() {
        DialogTwoBtn d = new DialogTwoBtn.Builder(activity).setTitle(R.string.app_name).setMessage("确定删除?")
                .setPositiveButton(android.R.string.ok, record(1))
                .setNegativeButton(android.R.string.cancel, record(2)).show();
        assertEquals(activity.getString(R.string.app_name), text(d, R.id.dialog_twobtn_title));
        assertEquals("确定删除?", text(d, R.id.dialog_twobtn_tv_msg));
        Button cancel = (Button) d.findViewById(R.id.dialog_twobtn_bt_cancel);
        assertEquals(activity.getString(android.R.string.cancel), cancel.getText().toString());
        // The cancel button runs the negative listener, then dismisses the dialog.
        cancel.performClick();
        assertEquals(2, (int) clicks.get(0));
        assertFalse(d.isShowing());

        // The dismissed dialog can be shown again, and its confirm button then runs the positive
        // listener.
        d.show();
        d.findViewById(R.id.dialog_twobtn_bt_confim).performClick();
        assertEquals(1, (int) clicks.get(1));
        assertFalse(d.isShowing());
    }

    /**
     * Both the saved debug setting and the static flag start off, so the flip can be seen in each
     * of them.
     */
    @Test
    public void fiveQuickTitleTapsFlipDebugAndSlowTapRestartsCount() {
        HQCHApplication.mHelper.setIsDebug(false);
        HQCHApplication.DEBUG = false;
        DialogTwoBtn d = new DialogTwoBtn(activity);
        d.setTitle("提示");
        d.show();
        View title = d.findViewById(R.id.dialog_twobtn_title);
        // Taps 1 to 4 come quickly one after another.
        for (int i = 0; i < 4; i++) title.performClick();
        // a slow fifth tap: the count restarts from it
        d.lastClickTime -= 3000;
        title.performClick();
        title.performClick();
        title.performClick();
        // Trace: the slow tap counts as 1, and the three quick taps after it bring the count to 4,
        // so DEBUG is still false.
        title.performClick();
        assertFalse(HQCHApplication.DEBUG);
        // The fifth quick tap in a row turns on both the static flag and the saved setting, and
        // shows a toast with the new state.
        title.performClick();
        assertTrue(HQCHApplication.DEBUG);
        assertTrue(HQCHApplication.mHelper.getIsDebug());
        assertEquals("debug:true-10898426", ShadowToast.getTextOfLatestToast());
        // a sixth quick tap does not flip it back
        title.performClick();
        assertTrue(HQCHApplication.DEBUG);
    }

    @Test
    public void oneEditDialogGivesNumberOrMinusOneAndShowsKeyboard() {
        DialogWith1EditText d = new DialogWith1EditText(activity);
        d.setMessage("请输入数量");
        d.setButton("确定", record(1));
        d.setButton3("取消", record(2));
        d.show();
        assertEquals("请输入数量", text(d, R.id.withedit_msg));
        // An empty box gives -1, not 0.
        assertEquals(-1, d.getText());
        DialogWith1EditText.getEditText(d).setText(" 12 ");
        // Surrounding spaces are trimmed before the number is read, so " 12 " gives 12.
        assertEquals(12, d.getText());
        // Focusing the box must bring up the soft keyboard through the dialog's focus listener.
        DialogWith1EditText.getEditText(d).requestFocus();
        assertTrue(keyboardShown());
        // The confirm button runs the first listener given to setButton and closes the dialog.
        d.findViewById(R.id.dialog_confim).performClick();
        assertEquals(1, (int) clicks.get(0));
        assertFalse(d.isShowing());
    }

    @Test
    public void closeDialogCloseButtonCallsListener() {
        DialogWithClose d = new DialogWithClose(activity);
        d.setTitle("公告");
        d.setMessage("内容");
        d.setButton("关闭", record(1));
        d.show();
        assertEquals("公告", text(d, R.id.dialog_title));
        assertEquals("内容", text(d, R.id.dialog_msg));
        // The close button runs the listener passed to setButton and dismisses the dialog.
        d.findViewById(R.id.dialog_twobtn_bt_close).performClick();
        assertEquals(1, (int) clicks.get(0));
        assertFalse(d.isShowing());
    }

    @Test
    public void newSysColorViewTypesAndNoCancelFromOutside() {
        // The expected colour is worked out from the same string set in setUp.
        int theme = FunctionPublic.convertColor("ff5500");
        // Type 1 builds the single wide button layout, which carries the negative listener.
        DialogWithNewSysColor one = new DialogWithNewSysColor.Builder(activity, 1).setTitle("网络错误")
                .setMessage("请检查网络").setNegativeButton("重试", record(1)).create();
        one.show();
        Button wide = (Button) one.findViewById(R.id.dialog_with_new_sys_color_btn_net_error);
        assertEquals(View.VISIBLE, wide.getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.dialog_with_new_sys_color_ll_btn).getVisibility());
        assertEquals(theme, solidColor(wide));
        assertEquals("请检查网络", text(one, R.id.dialog_with_new_sys_color_tv_msg));
        // Back does not dismiss the dialog, and a touch outside it does not cancel it either.
        one.onBackPressed();
        assertTrue(one.isShowing());
        assertFalse(shadowOf(one).isCancelableOnTouchOutside());
        // The wide button runs the negative listener and closes the dialog.
        wide.performClick();
        assertEquals(1, (int) clicks.get(0));
        assertFalse(one.isShowing());

        // Type 2 hides the wide button and shows the row holding both the confirm and cancel
        // buttons.
        DialogWithNewSysColor two = new DialogWithNewSysColor.Builder(activity, 2).setTitle("提示")
                .setPositiveButton("确定", record(2)).setNegativeButton("取消", record(3)).create();
        two.show();
        assertEquals(View.GONE, two.findViewById(R.id.dialog_with_new_sys_color_btn_net_error).getVisibility());
        assertEquals(View.VISIBLE, two.findViewById(R.id.dialog_with_new_sys_color_ll_btn).getVisibility());
        Button ok = (Button) two.findViewById(R.id.dialog_with_new_sys_color_btnOK);
        // The confirm button takes the theme colour as its solid background.
        assertEquals(theme, solidColor(ok));
        assertEquals("取消", ((Button) two.findViewById(R.id.dialog_with_new_sys_color_btnCANCEL)).getText().toString());
        ok.performClick();
        assertEquals(2, (int) clicks.get(1));
    }

    @Test
    public void picValidateReloadsImageOnTapAndTrimsInput() {
        final int[] reloads = {0};
        DialogWithPicValidate d = new DialogWithPicValidate(activity);
        d.setButton("确定", record(1));
        d.setButton3("取消", record(2));
        // The click listener passed with the image URL is the one a tap on the code image runs.
        d.setImageUrlSetting("http://127.0.0.1:1/code.png", new View.OnClickListener() {
            public void onClick(View v) {
                reloads[0]++;
            }
        });
        d.show();
        d.findViewById(R.id.dialog_picvalidate_iv_smsCode).performClick();
        assertEquals(1, reloads[0]);
        int theme = FunctionPublic.convertColor("ff5500");
        assertEquals(theme, solidColor(d.findViewById(R.id.dialog_picvalidate_confim)));
        // The cancel button carries the theme colour as its text colour, while confirm has it as
        // its background.
        assertEquals(theme, ((Button) d.findViewById(R.id.dialog_picvalidate_cancel)).getCurrentTextColor());
        // An empty box gives "", not null.
        assertEquals("", d.getText());
        DialogWithPicValidate.getEditText(d).setText(" a1b2 ");
        // Surrounding spaces are trimmed, so " a1b2 " gives "a1b2".
        assertEquals("a1b2", d.getText());
        DialogWithPicValidate.getEditText(d).requestFocus();
        assertTrue(keyboardShown());
        // Cancel runs the listener given to setButton3.
        d.findViewById(R.id.dialog_picvalidate_cancel).performClick();
        assertEquals(2, (int) clicks.get(0));
    }

    /**
     * Gson reads the relaxed JSON, with unquoted keys and single quotes, into code objects. The
     * dialog is shown before setViewPager builds its pages.
     */
    private DialogWithViewPager codes(String json, String type) {
        ArrayList<BuyComsuptionCodeVo> list = new Gson().fromJson(json, new TypeToken<ArrayList<BuyComsuptionCodeVo>>() {}.getType());
        DialogWithViewPager d = new DialogWithViewPager(activity);
        d.show();
        d.setViewPager(list, type);
        return d;
    }

    @Test
    public void viewPagerPagesCountersUsedMarksAndWrappingArrows() {
        // Three codes, of which only the second, B2, is marked as used, with type "1".
        DialogWithViewPager d = codes("[{consumerCode:'A1',isUse:'0'},{consumerCode:'B2',isUse:'1'},{consumerCode:'C3',isUse:'0'}]", "1");
        List<View> pages = DialogWithViewPager.getViewList(d);
        assertEquals(3, pages.size());
        View second = pages.get(1);
        assertEquals("订单编号：B2", ((TextView) second.findViewById(R.id.dialog_with_viewpager_list_item_orderno_tv)).getText().toString());
        // Each page counter shows position + 1 over the page count, so the second of three pages
        // reads "2/3".
        assertEquals("2/3", ((TextView) second.findViewById(R.id.dialog_with_viewpager_list_item_code_txt)).getText().toString());
        // A used code with type "1" gets the carwash_codeused mark.
        assertEquals(R.drawable.carwash_codeused, shadowOf(((ImageView) second.findViewById(R.id.dialog_with_viewpager_list_item_code_iv)).getDrawable()).getCreatedFromResId());
        // An unused code gets no mark image at all.
        assertNull(((ImageView) pages.get(0).findViewById(R.id.dialog_with_viewpager_list_item_code_iv)).getDrawable());
        assertNotNull(((ImageView) second.findViewById(R.id.dialog_with_viewpager_list_item_img)).getDrawable());

        ViewPager pager = (ViewPager) d.findViewById(R.id.dialog_with_viewpager_viewpager);
        View left = d.findViewById(R.id.dialog_with_viewpager_left_btn);
        View right = d.findViewById(R.id.dialog_with_viewpager_right_btn);
        assertEquals(View.VISIBLE, left.getVisibility());
        // Trace: from page 0, left wraps to the last page (2), right from 2 wraps back to 0, and
        // right again moves to 1.
        left.performClick();
        assertEquals(2, pager.getCurrentItem());
        right.performClick();
        assertEquals(0, pager.getCurrentItem());
        right.performClick();
        assertEquals(1, pager.getCurrentItem());

        DialogWithViewPager single = codes("[{consumerCode:'D4',isUse:'1'}]", "2");
        // With only one page both arrows are INVISIBLE rather than GONE, so they still take up
        // their space.
        assertEquals(View.INVISIBLE, single.findViewById(R.id.dialog_with_viewpager_left_btn).getVisibility());
        assertEquals(View.INVISIBLE, single.findViewById(R.id.dialog_with_viewpager_right_btn).getVisibility());
        Drawable used = ((ImageView) ((View) DialogWithViewPager.getViewList(single).get(0)).findViewById(R.id.dialog_with_viewpager_list_item_code_iv)).getDrawable();
        // A used code with type "2" gets the common_discount_usedup mark instead.
        assertEquals(R.drawable.common_discount_usedup, shadowOf(used).getCreatedFromResId());
    }
}
