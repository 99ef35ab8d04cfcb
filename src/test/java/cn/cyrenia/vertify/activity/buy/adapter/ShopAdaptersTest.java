/*
 * Checks how the shop adapters build rows by calling getView directly. Row data is parsed from
 * short JSON literals with Gson, and a BuyDiscountActivity serves as the context. The coupon test
 * walks each coupon state and checks that a recycled row drops the styling of its earlier state.
 * It also checks which button taps reach the listener and which show a toast, depending on
 * YYGYContants.hasBuy. The second test covers the product, activity, collection, message and
 * comment adapters, and checks that TakeawayShopDetailVo's nested lists deserialize.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyCollectionVo;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.mcd.vo.buy.BuyDiscountActVo;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopDetailVo;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;

@RunWith(RobolectricTestRunner.class)
public class ShopAdaptersTest {
    /**
     * JUnit makes a new test-class instance per test method, so each test gets its own freshly
     * set-up activity.
     */
    private final BuyDiscountActivity act = Robolectric.buildActivity(BuyDiscountActivity.class).setup().get();

    /**
     * Parses into an array type and then copies into an ArrayList, which the adapters take. The
     * copy is also mutable, unlike the Arrays.asList view. The JSON uses unquoted keys and single
     * quotes, which Gson's fromJson(String) reads leniently.
     */
    private static <T> ArrayList<T> rows(String json, Class<T[]> type) {
        return new ArrayList<T>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    private View row(BaseAdapter adapter, int position) {
        // A null convertView forces a fresh inflate each call, so rows share no state unless a
        // test recycles one on purpose.
        return adapter.getView(position, null, null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int bg(View row, int id) {
        // Compares backgrounds by the drawable resource they were loaded from, not by pixels. A
        // view with no background would throw here, so it is only used where one is set.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void couponRowsShowTheirStatesAndTheButtonGuardsUse() {
        // Five coupons. Row 0 is obtainable, with a limit and start and end times. Row 1 has count
        // 0, status 0 and createTime/couponTime. Rows 2 and 3 have count 0 with status 1 and 2.
        // Row 4 carries only useStatus 1.
        ArrayList<BuyCouponListVo> coupons = rows("[{couponCondition:'50',couponStartTime:'3-1',couponEndTime:'3-31',couponNumber:'3',couponStatus:'0'},"
                + "{createTime:'4-1',couponTime:'4-30',couponNumber:'0',couponStatus:'0'},{couponNumber:'0',couponStatus:'1'},"
                + "{couponNumber:'0',couponStatus:'2'},{useStatus:'1'}]", BuyCouponListVo[].class);
        // The third constructor argument changes how row 4 reads; see the null variant below.
        BuyCouponListAdapter adapter = new BuyCouponListAdapter(coupons, act, act);
        ArrayList<Integer> taps = new ArrayList<Integer>();
        adapter.setOnGetCouponListener((view, position, coupon) -> taps.add(position));
        View canGet = row(adapter, 0);
        View toUse = row(adapter, 1);
        View used = row(adapter, 2);
        View expired = row(adapter, 3);
        View taken = row(adapter, 4);
        // Row 0 builds its range from couponStartTime and couponEndTime, row 1 from createTime and
        // couponTime, each joined with "--"; condition 50 becomes 满50可用.
        assertEquals("满50可用 3-1--3-31 4-1--4-30", text(canGet, R.id.bci_getlimit) + " " + text(canGet, R.id.bci_time) + " " + text(toUse, R.id.bci_time));
        assertEquals("立即领券 立即使用 已过期 立即领券", text(canGet, R.id.bci_getbutton) + " " + text(toUse, R.id.bci_getbutton)
                + " " + text(expired, R.id.bci_getbutton) + " " + text(taken, R.id.bci_getbutton));
        assertEquals(R.drawable.shape_coupon_round, bg(canGet, R.id.bci_layoutleft));
        assertEquals(R.drawable.shape_coupon_roundg, bg(used, R.id.bci_layoutleft));
        assertEquals(R.drawable.shape_roundh, bg(used, R.id.bci_getbuttonlayout));
        assertEquals(View.GONE, used.findViewById(R.id.bci_getbutton).getVisibility());
        // Row 4's button is hidden even though its text is still set.
        assertEquals(View.GONE, taken.findViewById(R.id.bci_getbutton).getVisibility());
        assertEquals(0x7f02034e, bg(expired, R.id.bci_getbutton));
        assertEquals(act.getResources().getColor(R.color.grey), ((TextView) expired.findViewById(R.id.bci_getbutton)).getCurrentTextColor());
        // The same useStatus row reads 立即使用 when the third argument is null.
        assertEquals("立即使用", text(row(new BuyCouponListAdapter(coupons, act, null), 4), R.id.bci_getbutton));
        // a reused row drops the look of the used or expired coupon it showed before
        assertEquals(View.VISIBLE, adapter.getView(1, used, null).findViewById(R.id.bci_getbutton).getVisibility());
        // used is the same view object that getView(1, used, null) just rebound, so this reads its
        // reset button-layout background.
        assertEquals(null, used.findViewById(R.id.bci_getbuttonlayout).getBackground());
        // Rebinding the expired row to coupon 0 must restore the coupon_button text colour and
        // clear the expired button background.
        TextView button = adapter.getView(0, expired, null).findViewById(R.id.bci_getbutton);
        assertEquals(act.getResources().getColor(R.color.coupon_button), button.getCurrentTextColor());
        assertEquals(null, button.getBackground());

        // "立即使用" in a shop app toasts; other buttons and the right area go to the listener
        canGet.findViewById(R.id.bci_getbutton).performClick();
        toUse.findViewById(R.id.bci_getbutton).performClick();
        // With hasBuy as it stands at test start, the use button shows shop_change and does not
        // call the listener.
        assertEquals(act.getString(R.string.shop_change), ShadowToast.getTextOfLatestToast());
        toUse.findViewById(R.id.bci_layoutright).performClick();
        // hasBuy is a shared static, so it is put back to "1" right after the tap to keep later
        // tests unaffected.
        YYGYContants.hasBuy = "0";
        toUse.findViewById(R.id.bci_getbutton).performClick();
        YYGYContants.hasBuy = "1";
        // Recorded taps: 0 from row 0's button, 1 from row 1's right area, and 1 from row 1's
        // button with hasBuy "0". The first use-button tap only toasted.
        assertEquals("[0, 1, 1]", taps.toString());
    }

    @Test
    public void otherShopRowsFollowTheirTypes() {
        // Product 0 has activityType 2 with price 19 below oriPrice 25. Product 1 has oriPrice "0"
        // and activityType 5.
        BuyDiscountProductAdapter products = new BuyDiscountProductAdapter(rows("[{title:'龙井',price:'19',oriPrice:'25',type:'1',activityType:2},"
                + "{title:'大米',oriPrice:'0',type:'9',activityType:5}]", DynProductReturnVo[].class), act);
        Spanned title = (Spanned) ((TextView) row(products, 0).findViewById(R.id.goods_name)).getText();
        // The title begins with an ImageSpan over its first character.
        assertEquals(1, title.getSpans(0, 1, ImageSpan.class).length);
        // The span sits on the two leading spaces before the name, prices get a ￥ prefix, and
        // activityType 2 shows 满减.
        assertEquals("  龙井 ￥19 ￥25 满减", title + " " + text(row(products, 0), R.id.goods_price) + " "
                + text(row(products, 0), R.id.goods_old_price) + " " + text(row(products, 0), R.id.discount_type));
        // oriPrice "0" hides the old price, and activityType 5 hides the discount label.
        assertEquals(View.GONE, row(products, 1).findViewById(R.id.goods_old_price).getVisibility());
        assertEquals(View.GONE, row(products, 1).findViewById(R.id.discount_type).getVisibility());

        BuyDiscountUpLvAdapter acts = new BuyDiscountUpLvAdapter(rows("[{activeType:1},{activeType:2},{activeType:3}]",
                BuyDiscountActVo[].class), act);
        // activeType 1, 2 and 3 map in order to these labels; type 3 also gets the shape_roundq
        // background.
        assertEquals("折扣 满减 优惠券", text(row(acts, 0), R.id.bd_type) + " " + text(row(acts, 1), R.id.bd_type) + " " + text(row(acts, 2), R.id.bd_type));
        assertEquals(R.drawable.shape_roundq, bg(row(acts, 2), R.id.bd_type));
        assertEquals("老店", text(row(new BuyCollectionShopAdapter(act, rows("[{title:'老店'}]", BuyCollectionVo[].class)), 0), R.id.coll_shopname));
        assertEquals("春耕", text(row(new BuyCollectionMsgAdapter(act, rows("[{name:'春耕'}]", DynMsgListReturnVo[].class)), 0), R.id.tv));

        // strType "1" and "2" pick different badge backgrounds, and "0" hides the badge.
        BuyMsgCommentAdapter comments = new BuyMsgCommentAdapter(act, rows("[{userName:'zhangsan',content:'好',strType:'1'},{strType:'2'},{strType:'0'}]",
                DynCommentReturnVo[].class));
        assertEquals(R.drawable.shape_buy_vip, bg(row(comments, 0), R.id.CommentListActivity_tv_vip));
        assertEquals(R.drawable.shape_buy_gm, bg(row(comments, 1), R.id.CommentListActivity_tv_vip));
        assertEquals(View.GONE, row(comments, 2).findViewById(R.id.CommentListActivity_tv_vip).getVisibility());
        // the takeaway shop's lists parse
        TakeawayShopDetailVo shop = new Gson().fromJson("{shopPicList:[{picPath:'a.jpg'}],activityList:[{}],couponList:[{}]}", TakeawayShopDetailVo.class);
        assertEquals("a.jpg", shop.getShopPicList().get(0).getPicPath());
    }
}
