/*
 * Member centre screen. onCreate binds views, sends taps on the sign-in row and the no-promoter
 * image to one listener, builds a handler for the replies, then asks for VIP details with code 1
 * and promoter details with code 4. Sign-in (2) and applying as promoter (5) also go through
 * request, which shows the shared loading dialog and sends appId and the member id as JSON to a
 * method under /personCenter. The static methods at the end take the activity as a parameter and
 * read or replace its private fields, so code outside the class can fill the views and store
 * parsed data here.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersoncenterPointVo;
import cn.cyrenia.mcd.vo.buy.VipLevelVo;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;
import unnamed.PersonCenter5060Handler;
import unnamed.PersonCenter5060Listener;

/**
 * 个人中心5060：积分、金币、签到、VIP等级和推广员信息
 */
public class DynPersonCenter5060 extends BaseAct {
    /**
     * DynPersonCenter5006 and DynPersonCenter5060New use this path segment too.
     */
    public static final String PERSON_CENTER_BASE = "/personCenter";
    /**
     * DynPersonCenter5060New reuses these method names with its own request codes.
     */
    public static final String METHOD_VIP_DETAIL = "getVipDetail";
    public static final String METHOD_SIGN_IN = "signIn";
    public static final String METHOD_SPREAD_DETAIL = "getSpreadDetail";
    public static final String METHOD_APPLY_SPREAD = "applySpread";

    private TextView tvPoints, tvCoins, tvSignin, tvVipLevel, tvSpreadPoints;
    private ImageView ivSignin, ivNoSpread;
    private LinearLayout llSpreadRoot;
    /**
     * These fields are filled from outside through the static setters below.
     */
    private VipLevelVo vipLevelVo;
    private SpreadPersoncenterPointVo spreadVo;
    private String spreadUrl;
    private Intent spreadIntent;
    private PersonCenter5060Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyn_person_center_5060);
        tvPoints = (TextView) findViewById(R.id.tv_points);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        tvSignin = (TextView) findViewById(R.id.tv_signin);
        tvVipLevel = (TextView) findViewById(R.id.tv_vip_level);
        tvSpreadPoints = (TextView) findViewById(R.id.tv_spread_points);
        ivSignin = (ImageView) findViewById(R.id.iv_signin);
        ivNoSpread = (ImageView) findViewById(R.id.iv_no_spread);
        llSpreadRoot = (LinearLayout) findViewById(R.id.ll_spread_root);
        PersonCenter5060Listener listener = new PersonCenter5060Listener(this);
        findViewById(R.id.ll_signin).setOnClickListener(listener);
        ivNoSpread.setOnClickListener(listener);
        // The listener goes to the handler, and the handler must exist before the first request
        // because request passes it on.
        handler = new PersonCenter5060Handler(this, listener);
        // The dialog must exist before request, which calls show on it.
        loadDialog = createLoadingDialog(R.string.loadding);
        // Both requests go out back to back and share one dialog, each with its own what code.
        loadVipDetail(1);
        request(4, METHOD_SPREAD_DETAIL);
    }

    /** 获取VIP信息 */
    public void loadVipDetail(int what) {
        request(what, METHOD_VIP_DETAIL);
    }

    /** 签到 */
    public void signIn() {
        request(2, METHOD_SIGN_IN);
    }

    /** 申请成为推广员 */
    public void applySpread() {
        request(5, METHOD_APPLY_SPREAD);
    }

    /**
     * Every request reads the user id through getInfo, which builds a new ClientPersionInfo each
     * time.
     */
    private void request(int what, String method) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        maps.put("memberId", getInfo().getUserId());
        loadDialog.show();
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(maps), "http://ws.app.example", PERSON_CENTER_BASE, method);
        pool.doRequest(pool);
    }

    /**
     * Static wrappers like this take the activity explicitly, because the fields they touch are
     * private.
     */
    public static void loadVipDetail(DynPersonCenter5060 center, int what) { center.loadVipDetail(what); }
    /**
     * mContext is the activity itself, set in BaseAct.onCreate.
     */
    public static Context getContext(DynPersonCenter5060 center) { return center.mContext; }
    public static VipLevelVo getVipLevelVo(DynPersonCenter5060 center) { return center.vipLevelVo; }
    public static void setVipLevelVo(DynPersonCenter5060 center, VipLevelVo vo) { center.vipLevelVo = vo; }
    public static SpreadPersoncenterPointVo getSpreadVo(DynPersonCenter5060 center) { return center.spreadVo; }
    public static void setSpreadVo(DynPersonCenter5060 center, SpreadPersoncenterPointVo vo) { center.spreadVo = vo; }
    public static void setSpreadUrl(DynPersonCenter5060 center, String url) { center.spreadUrl = url; }
    public static Intent getSpreadIntent(DynPersonCenter5060 center) { return center.spreadIntent; }
    public static void setSpreadIntent(DynPersonCenter5060 center, Intent intent) { center.spreadIntent = intent; }
    public static TextView getTvPoints(DynPersonCenter5060 center) { return center.tvPoints; }
    public static TextView getTvCoins(DynPersonCenter5060 center) { return center.tvCoins; }
    public static TextView getTvSignin(DynPersonCenter5060 center) { return center.tvSignin; }
    public static TextView getTvVipLevel(DynPersonCenter5060 center) { return center.tvVipLevel; }
    public static TextView getTvSpreadPoints(DynPersonCenter5060 center) { return center.tvSpreadPoints; }
    public static ImageView getIvSignin(DynPersonCenter5060 center) { return center.ivSignin; }
    public static ImageView getIvNoSpread(DynPersonCenter5060 center) { return center.ivNoSpread; }
    public static LinearLayout getLlSpreadRoot(DynPersonCenter5060 center) { return center.llSpreadRoot; }
}
