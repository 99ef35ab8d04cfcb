/*
 * Drives the city picker end to end under Robolectric: InfoSearchAddress's city row starts
 * BuySelProvience for a result, the test taps a province and then a city, and hands the result
 * intent back to InfoSearchAddress. A keyword search must then list places in the picked city. A
 * second picker, built with no caller intent, gets one tap and is then backed out of, so it must
 * finish as cancelled with no data. tap finds rows by their adapter item text.
 */
package cn.cyrenia.vertify.activity.buy;

import static cn.cyrenia.ckj10898426.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;
import cn.cyrenia.vertify.activity.infoRelease.InfoSearchAddress;

/** The city picker that InfoSearchAddress's city row opens. */
@RunWith(RobolectricTestRunner.class)
public class BuySelProvienceTest {

    /** Taps the row that shows the text. */
    private static void tap(Activity a, String text) {
        // The picker's content root is cast straight to ListView, so this holds only while the
        // list is the layout's root; any wrapper view would throw ClassCastException.
        ListView lv = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < lv.getCount(); i++) {
            // Compares adapter items rather than row text, so the adapter must hold Strings. The
            // click uses a null view and stops at the first equal row.
            if (text.equals(lv.getItemAtPosition(i))) {
                lv.performItemClick(null, i, 0);
                return;
            }
        }
        // Fails loudly so a renamed row is not skipped as if it had been tapped.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void pickedCityIsSearched() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InfoSearchAddress.class).putExtra("cityName", "深圳市");
        InfoSearchAddress a = Robolectric.buildActivity(InfoSearchAddress.class, i).setup().get();
        a.findViewById(R.id.infocenter_search_ll_selectCity).performClick();
        // Keeps the launched intent so the picker gets the caller's extras and the result can go
        // back to the matching request.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        BuySelProvience p = Robolectric.buildActivity(BuySelProvience.class, next.intent).setup().get();
        tap(p, "广东省");
        tap(p, "广州市");
        // The picker reports 1 rather than RESULT_OK (-1), and the same code is handed to
        // receiveResult below.
        assertEquals(1, shadowOf(p).getResultCode());
        Intent r = shadowOf(p).getResultIntent();
        assertEquals("广东省", r.getStringExtra("provinceName"));
        shadowOf(a).receiveResult(next.intent, 1, r);

        EditText et = a.findViewById(R.id.infocenter_search_et_search);
        et.setText("公园");
        // Only an ACTION_UP Enter is sent, so the search must fire on key up.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        List<String> names = new ArrayList<>();
        // The list is cleared on each poll so names from an unfinished pass are not kept.
        waitFor(() -> {
            names.clear();
            for (BaiduiAddressVo vo : InfoSearchAddress.getItemList(a)) {
                names.add(vo.getName());
            }
            return !names.isEmpty();
        });
        // These are results for the picked city, not for the "cityName" extra the screen started
        // with.
        assertEquals(Arrays.asList("天河公园", "越秀公园"), names);

        // Built with no intent, so the picker runs without the caller's extras.
        BuySelProvience back = Robolectric.buildActivity(BuySelProvience.class).setup().get();
        tap(back, "北京市");
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertNull(shadowOf(back).getResultIntent());
    }
}
