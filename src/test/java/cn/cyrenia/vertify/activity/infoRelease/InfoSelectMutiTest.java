package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;

@RunWith(RobolectricTestRunner.class)
public class InfoSelectMutiTest {

    private static ItemOptions option(String id, String name, boolean select) {
        ItemOptions o = new ItemOptions();
        o.setId(id);
        o.setName(name);
        o.setSelect(select);
        return o;
    }

    /** The check mark of a row (position counts the pull header as 0). */
    private static ImageView check(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return (ImageView) adapter.getView(position, null, list).findViewById(R.id.iv_check);
    }

    @Test
    public void checkMarksToggleAndFinishReturnsSelected() {
        ArrayList<ItemOptions> options = new ArrayList<>();
        options.add(option("o1", "停车位", true));
        options.add(option("o2", "电梯", false));
        options.add(option("o3", "阳台", false));
        InfoSelectMuti act = Robolectric.buildActivity(InfoSelectMuti.class, new Intent().putExtra("array", options)
                .putExtra("cateId", "c7").putExtra("title", "配套").putExtra("shwoPic", "0")).setup().get();
        ListView list = (ListView) act.findViewById(R.id.infocenter_select_area_subMenu_lv_itemlist);
        assertEquals(R.drawable.info_check_on, shadowOf(check(list, 1).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.info_check_off, shadowOf(check(list, 2).getDrawable()).getCreatedFromResId());

        check(list, 2).performClick();
        check(list, 3).performClick();
        check(list, 3).performClick();
        assertEquals(R.drawable.info_check_on, shadowOf(check(list, 2).getDrawable()).getCreatedFromResId());

        act.findViewById(R.id.infocenter_select_area_subMenu_tv_right).performClick();
        ShadowActivity shadow = shadowOf(act);
        assertEquals(1, shadow.getResultCode());
        assertTrue(act.isFinishing());
        Intent result = shadow.getResultIntent();
        assertEquals("c7", result.getStringExtra("cateId"));
        ArrayList<?> tags = (ArrayList<?>) result.getSerializableExtra("tagList");
        assertEquals(2, tags.size());
        assertEquals("o1", ((ItemOptions) tags.get(0)).getId());
        assertEquals("o2", ((ItemOptions) tags.get(1)).getId());
    }
}
