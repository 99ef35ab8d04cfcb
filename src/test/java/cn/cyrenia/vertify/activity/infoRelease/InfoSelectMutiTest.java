/*
 * Checks the multi-select option screen. Three options, with only o1 preselected, are passed in
 * the array extra and shown with check marks that toggle on tap. The title's right button finishes
 * with the selected options. check renders a row fresh, so each call shows the current state.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;

@RunWith(RobolectricTestRunner.class)
public class InfoSelectMutiTest {

    /** The check mark of a row (the pull header is position 0). */
    private static ImageView check(ListView list, int position) {
        return (ImageView) list.getAdapter().getView(position, null, list).findViewById(R.id.iv_check);
    }

    @Test
    public void checkMarksToggleAndFinishReturnsSelected() {
        ArrayList<ItemOptions> options = new ArrayList<>();
        for (String id : new String[] {"o1", "o2", "o3"}) {
            ItemOptions o = new ItemOptions();
            o.setId(id);
            // Only o1 starts selected.
            o.setSelect(id.equals("o1"));
            options.add(o);
        }
        InfoSelectMuti act = Robolectric.buildActivity(InfoSelectMuti.class, new Intent().putExtra("array", options)
                .putExtra("cateId", "c7").putExtra("title", "配套")).setup().get();
        ListView list = (ListView) act.findViewById(R.id.infocenter_select_area_subMenu_lv_itemlist);
        // Position 1 is o1, because the pull header takes position 0.
        assertEquals(R.drawable.info_check_on, shadowOf(check(list, 1).getDrawable()).getCreatedFromResId());

        // o2 is switched on; o3 is switched on and then off again, leaving o1 and o2 selected.
        check(list, 2).performClick();
        check(list, 3).performClick();
        check(list, 3).performClick();
        act.findViewById(R.id.infocenter_select_area_subMenu_tv_right).performClick();
        // The result code is 1, not RESULT_OK. cateId comes back with tagList, and o2 is second,
        // so the list keeps option order.
        assertEquals(1, shadowOf(act).getResultCode());
        Intent result = shadowOf(act).getResultIntent();
        assertEquals("c7", result.getStringExtra("cateId"));
        ArrayList<?> tags = (ArrayList<?>) result.getSerializableExtra("tagList");
        assertEquals(2, tags.size());
        assertEquals("o2", ((ItemOptions) tags.get(1)).getId());
    }
}
