/*
 * Member centre whose item rows come from a page configuration. onCreate binds views, puts one
 * listener on the sign-in text and the no-promoter image, builds a reply handler plus a separate
 * PageHandler, and requests the page for the pageId extra. Only if that reply passes
 * YYGYContants.checkResult is it parsed and passed to showPage, which inflates one row per item
 * and then requests VIP details (1) and promoter details (5). Sign-in uses code 4 and applying as
 * promoter uses 6; every request shares the loading dialog and the /personCenter path. The static
 * methods expose private views and state to code outside the class.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersoncenterPointVo;
import cn.cyrenia.mcd.vo.buy.VipLevelVo;
import cn.cyrenia.mcd.vo.free.PersoncenterHeadVo;
import cn.cyrenia.mcd.vo.free.PersoncenterItemListVo;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;
import unnamed.PersonCenter5060NewHandler;
import unnamed.PersonCenter5060NewListener;

/**
 * 新个人中心5060：页面头部和功能项由页面配置决定，另有优惠券、会员卡和功能项角标
 */
public class DynPersonCenter5060New extends BaseAct {
    public static final String METHOD_PAGE = "getPersonCenterPage";
    /**
     * The page reply goes to PageHandler, not to the shared reply handler.
     */
    private static final int WHAT_PAGE = 7;

    private String pageId;
    private PersoncenterHeadVo centerVo;
    private TextView tvPoints, tvCoins, tvCoupon, tvCards, tvSignin, tvVipCenter, tvVipLeft, tvSpreadPoints;
    private ImageView ivNoSpread;
    private LinearLayout llSpreadRoot, llItems;
    private View spreadView;
    /**
     * Number views of the item rows, in configured order, each carrying its item as the tag.
     */
    private final List<TextView> numberList = new ArrayList<TextView>();
    private VipLevelVo vipLevelVo;
    private SpreadPersoncenterPointVo spreadVo;
    private String spreadUrl;
    private PersonCenter5060NewHandler handler;
    private PageHandler pageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyn_person_center_5060_new);
        // If the extra is missing, pageId is null and is sent as is.
        pageId = getIntent().getStringExtra("pageId");
        tvPoints = (TextView) findViewById(R.id.tv_points);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        tvCards = (TextView) findViewById(R.id.tv_cards);
        tvSignin = (TextView) findViewById(R.id.tv_signin);
        tvVipCenter = (TextView) findViewById(R.id.tv_vip_center);
        tvVipLeft = (TextView) findViewById(R.id.tv_vip_left);
        tvSpreadPoints = (TextView) findViewById(R.id.tv_spread_points);
        ivNoSpread = (ImageView) findViewById(R.id.iv_no_spread);
        llSpreadRoot = (LinearLayout) findViewById(R.id.ll_spread_root);
        llItems = (LinearLayout) findViewById(R.id.ll_items);
        spreadView = findViewById(R.id.ll_spread);
        PersonCenter5060NewListener listener = new PersonCenter5060NewListener(this);
        tvSignin.setOnClickListener(listener);
        ivNoSpread.setOnClickListener(listener);
        handler = new PersonCenter5060NewHandler(this, listener);
        pageHandler = new PageHandler(this);
        // The dialog is created before its first show below.
        loadDialog = createLoadingDialog(R.string.loadding);
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        maps.put("pageId", pageId);
        loadDialog.show();
        WebServicePool pool = new WebServicePool(WHAT_PAGE, pageHandler, "json", map2Json(maps), "http://ws.app.example", DynPersonCenter5060.PERSON_CENTER_BASE, METHOD_PAGE);
        pool.doRequest(pool);
    }

    /** 页面配置到达后生成功能项，再加载会员和推广员信息 */
    private void showPage(PersoncenterHeadVo vo) {
        centerVo = vo;
        LayoutInflater inflater = LayoutInflater.from(this);
        // An empty item list adds no rows, yet the VIP and promoter requests still go out.
        for (PersoncenterItemListVo item : vo.getItemList()) {
            // Passing llItems with attachToRoot false gives the row llItems' layout params; the
            // row is added explicitly further down.
            View row = inflater.inflate(R.layout.dyn_person_center_item, llItems, false);
            ((TextView) row.findViewById(R.id.tv_item_name)).setText(item.getName());
            TextView tvNumber = (TextView) row.findViewById(R.id.tv_item_number);
            tvNumber.setTag(item);
            numberList.add(tvNumber);
            llItems.addView(row);
        }
        // These requests start here rather than in onCreate, so the item rows already exist when
        // their replies return.
        loadVipDetail(1);
        request(5, DynPersonCenter5060.METHOD_SPREAD_DETAIL);
    }

    public void loadVipDetail(int what) {
        request(what, DynPersonCenter5060.METHOD_VIP_DETAIL);
    }

    public void signIn() {
        // The codes here differ from DynPersonCenter5060: sign-in is 4, not 2.
        request(4, DynPersonCenter5060.METHOD_SIGN_IN);
    }

    public void applySpread() {
        request(6, DynPersonCenter5060.METHOD_APPLY_SPREAD);
    }

    /**
     * Same body as DynPersonCenter5060.request: appId and a freshly read member id, with the
     * dialog shown first.
     */
    private void request(int what, String method) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        maps.put("memberId", getInfo().getUserId());
        loadDialog.show();
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(maps), "http://ws.app.example", DynPersonCenter5060.PERSON_CENTER_BASE, method);
        pool.doRequest(pool);
    }

    /** 页面配置的回调 */
    private static class PageHandler extends Handler {
        private final DynPersonCenter5060New center;

        PageHandler(DynPersonCenter5060New center) {
            this.center = center;
        }

        @Override
        public void handleMessage(Message msg) {
            // The reply is read as the "soresult" string from the message's data bundle.
            String reply = msg.getData().getString("soresult");
            // The dialog is dismissed before the check, so a failed reply also hides it; on
            // failure no rows are built and no further requests start.
            center.loadDialog.dismiss();
            if (YYGYContants.checkResult(reply)) {
                center.showPage(JsonParserUtil.parseJson2Vo(reply, PersoncenterHeadVo.class));
            }
        }
    }

    /**
     * Static wrapper so code outside the class can trigger a VIP reload with its own code.
     */
    public static void loadVipDetail(DynPersonCenter5060New center, int what) { center.loadVipDetail(what); }
    public static Context getContext(DynPersonCenter5060New center) { return center.mContext; }
    public static PersoncenterHeadVo getCenterVo(DynPersonCenter5060New center) { return center.centerVo; }
    public static List<TextView> getNumberList(DynPersonCenter5060New center) { return center.numberList; }
    public static VipLevelVo getVipLevelVo(DynPersonCenter5060New center) { return center.vipLevelVo; }
    public static void setVipLevelVo(DynPersonCenter5060New center, VipLevelVo vo) { center.vipLevelVo = vo; }
    public static SpreadPersoncenterPointVo getSpreadVo(DynPersonCenter5060New center) { return center.spreadVo; }
    public static void setSpreadVo(DynPersonCenter5060New center, SpreadPersoncenterPointVo vo) { center.spreadVo = vo; }
    public static void setSpreadUrl(DynPersonCenter5060New center, String url) { center.spreadUrl = url; }
    public static TextView getTvPoints(DynPersonCenter5060New center) { return center.tvPoints; }
    public static TextView getTvCoins(DynPersonCenter5060New center) { return center.tvCoins; }
    public static TextView getTvCoupon(DynPersonCenter5060New center) { return center.tvCoupon; }
    public static TextView getTvCards(DynPersonCenter5060New center) { return center.tvCards; }
    public static TextView getTvSignin(DynPersonCenter5060New center) { return center.tvSignin; }
    public static TextView getTvVipCenter(DynPersonCenter5060New center) { return center.tvVipCenter; }
    public static TextView getTvVipLeft(DynPersonCenter5060New center) { return center.tvVipLeft; }
    public static TextView getTvSpreadPoints(DynPersonCenter5060New center) { return center.tvSpreadPoints; }
    public static ImageView getIvNoSpread(DynPersonCenter5060New center) { return center.ivNoSpread; }
    public static LinearLayout getLlSpreadRoot(DynPersonCenter5060New center) { return center.llSpreadRoot; }
    public static View getSpreadView(DynPersonCenter5060New center) { return center.spreadView; }
}
