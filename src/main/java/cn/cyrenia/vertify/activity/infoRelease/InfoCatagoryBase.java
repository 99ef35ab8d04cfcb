/*
 * Runs a category landing screen: a list whose header holds a background, a headline ticker, a
 * paged grid of subcategories and a banner showing two entries per page, and whose rows show the
 * "guess you want to see" items. Startup sends only the location-switch request; the three
 * requests pass their replies to one message handler, tagged with codes 1, 2 and 3. That handler
 * reaches back through the static accessors to store results and to call setData, refreshData and
 * checkResult. setData needs baseVo and headBannerList to be stored first. Returning from any
 * activity started here reloads both the detail and the list.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.cyrenia.ckj10898426.HQCHApplication;
import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseBaseVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.slideGridView.GridViewAdapter;
import cn.cyrenia.mcd.widget.slideGridView.Model;
import cn.cyrenia.mcd.widget.slideGridView.ViewPagerAdapter;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoNineAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BannerViewHolderCreator;
import unnamed.InfoCategoryBannerClickListener;
import unnamed.InfoCategoryItemClickListener;
import unnamed.InfoCategoryMessageHandler;
import unnamed.InfoCategoryNoOpPageListener;
import unnamed.InfoCategoryPageChangeListener;

/**
 * 信息分类底层页面
 */
public class InfoCatagoryBase extends BaseAct implements View.OnClickListener {

    /**
     * Header inflated in initWidget and added to the list, so it scrolls with the rows; most
     * header widgets are looked up from it rather than from the activity layout.
     */
    private View headView;
    private PullDownListView listView;
    private InfoNineAdapter adapter;
    private MZBannerView mzBannerView;
    private RemoteImageView iv_bg,iv_headBg;

    private LinearLayout ll_search,ll_release,ll_location,ll_headLine,ll_refresh;
    private ImageView iv_back;//返回
    private TextView tv_location;

    //grid相关变量
    private LinearLayout mLlDot;//点指示的layout
    private ViewPager mPager;//页面容器
    private List<View> mPagerList;//页面数据源
    private List<Model> mDatas;//数据源
    private LayoutInflater inflater;

    //数值
    private String sourceId;
    /**
     * Area code sent with the detail and list requests; it stays null until setAdCode or
     * onActivityResult assigns it.
     */
    private String adCode;
    /**
     * Location switch from the server; the value "1" makes onActivityResult copy the application's
     * area code into adCode before reloading.
     */
    private String isOpenLocation;
    private InfoReleaseBaseVo baseVo;//详情信息
    /**
     * Reset to 0 in onCreate and again each time the subcategory grid is rebuilt.
     */
    private int curIndex;//当前点击列表的条目

    //请求方法名
    private final String METHOD_GETDETAIL = "infoReleaseCategoryDetail";//底层信息详情
    /**
     * The server method name picks the operation, and the three requests differ only in this name
     * and their parameters.
     */
    private final String METHOD_GETDETAIL_REFRESH = "getInfoReleaseLookAroundList";//刷新猜你想看数据
    private final String METHOD_GETDETAIL_LOCATION = "getIsOpenLocation";//获取开关属性

    //请求标志
    private final int GETDETAIL_WHAT = 1;
    /**
     * Codes 1 to 3 travel with each request and tell the shared handler which reply arrived; the
     * static request helpers pass these same literals.
     */
    private final int GETDETAIL_WHAT_REFRESH = 2;
    private final int GETDETAIL_WHAT_LOCATION = 3;

    private LoadDataProgress load;

    private Dialog loadDialog;

    private ArrayList<InfoListBaseVo> bannerList;//9图
    private ArrayList<InfoListBaseVo> headBannerList;//顶部bannner
    private ArrayList<InfoListBaseVo> headLineList;//头条

    private InfoCategoryMessageHandler handler;
    /**
     * Backing list of the row adapter; refreshData changes its contents in place rather than
     * replacing it, because the adapter keeps this instance.
     */
    private ArrayList<InfoListBaseVo> lookAroundList = new ArrayList<>();//猜你想看

    /**
     * Set to 8 in onCreate; it divides the subcategory grid into pages.
     */
    private int pageSize;//每页显示多少
    private int pageCount; //总共有多少页
    /**
     * Banner pages built by initBanner, each holding up to two source entries; it is cleared and
     * refilled on every setData.
     */
    private ArrayList<InfoListBaseVo> headBannerList_real = new ArrayList<>();//顶部bannner

    private ViewFlipper mFlipper;

    /**
     * The activity itself, used as the Context inside anonymous listeners, where this would mean
     * the listener.
     */
    InfoCatagoryBase context = this;

    //供外部处理类访问的方法
    public static InfoReleaseBaseVo setBaseVo(InfoCatagoryBase base, InfoReleaseBaseVo baseVo) {
        // Static accessors let the handler and listener classes read and write private state; each
        // setter returns the value it stores.
        base.baseVo = baseVo;
        return baseVo;
    }

    public static LoadDataProgress getLoad(InfoCatagoryBase base) {
        return base.load;
    }

    public static String setIsOpenLocation(InfoCatagoryBase base, String isOpenLocation) {
        base.isOpenLocation = isOpenLocation;
        return isOpenLocation;
    }

    public static ArrayList setHeadBannerList(InfoCatagoryBase base, ArrayList headBannerList) {
        base.headBannerList = headBannerList;
        return headBannerList;
    }

    public static void requestHaveLocation(InfoCatagoryBase base, int what) {
        // Always sends the location request with code 3, whatever value of what is passed;
        // requestDetail and requestDetailRefresh likewise fix codes 1 and 2.
        base.getHaveLocation(3);
    }

    public static String getIsOpenLocation(InfoCatagoryBase base) {
        return base.isOpenLocation;
    }

    public static ArrayList setHeadLineList(InfoCatagoryBase base, ArrayList headLineList) {
        base.headLineList = headLineList;
        return headLineList;
    }

    public static void requestDetail(InfoCatagoryBase base, int what) {
        base.getDetail(1);
    }

    public static void showToast(InfoCatagoryBase base, String msg) {
        base.initToast(msg);
    }

    public static TextView getTvLocation(InfoCatagoryBase base) {
        return base.tv_location;
    }

    public static String setAdCode(InfoCatagoryBase base, String adCode) {
        base.adCode = adCode;
        return adCode;
    }

    public static ArrayList setBannerList(InfoCatagoryBase base, ArrayList bannerList) {
        base.bannerList = bannerList;
        return bannerList;
    }

    public static void requestDetailRefresh(InfoCatagoryBase base, int what) {
        base.getDetailRefresh(2);
    }

    public static int setCurIndex(InfoCatagoryBase base, int curIndex) {
        base.curIndex = curIndex;
        return curIndex;
    }

    public static LinearLayout getLlLocation(InfoCatagoryBase base) {
        return base.ll_location;
    }

    public static void toast(InfoCatagoryBase base, String msg) {
        base.initToast(msg);
    }

    public static void refreshLookAround(InfoCatagoryBase base, ArrayList list) {
        base.refreshData(list);
    }

    public static InfoReleaseBaseVo getBaseVo(InfoCatagoryBase base) {
        return base.baseVo;
    }

    public static void applyData(InfoCatagoryBase base) {
        // setData reads baseVo and headBannerList, so both must be stored through their setters
        // before this is called.
        base.setData();
    }

    public static Dialog getLoadDialog(InfoCatagoryBase base) {
        return base.loadDialog;
    }

    public static void checkLookAroundResult(InfoCatagoryBase base) {
        base.checkResult();
    }

    public static int getCurIndex(InfoCatagoryBase base) {
        return base.curIndex;
    }

    public static int getPageSize(InfoCatagoryBase base) {
        return base.pageSize;
    }

    public static String getSourceId(InfoCatagoryBase base) {
        return base.sourceId;
    }

    public static LinearLayout getLlDot(InfoCatagoryBase base) {
        return base.mLlDot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_category_base);
        pageSize = 8;//每页显示的条目数
        curIndex = 0;//默认第一个
        // sourceId is required: without it the screen shows an error toast and finishes.
        sourceId = this.getIntent().getStringExtra("sourceId");
        if(sourceId == null){
            this.initToast("初始化异常！");
            this.finish();
        }
        initWidget();
    }

    /**
     * 初始化组件
     */
    private void initWidget(){
        // Created once here; the refresh button shows it before the list request is sent.
        loadDialog = this.createLoadingDialog(R.string.loading);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headView = layoutInflater.inflate(R.layout.info_catagory_base_head, null);

        mFlipper = (ViewFlipper) headView.findViewById(R.id.flipper);

        iv_bg = (RemoteImageView) headView.findViewById(R.id.iv_bg);
        ll_location = (LinearLayout) headView.findViewById(R.id.ll_location);
        tv_location = (TextView) headView.findViewById(R.id.tv_location);
        iv_back = (ImageView) headView.findViewById(R.id.iv_back);
        iv_headBg = (RemoteImageView) headView.findViewById(R.id.iv_headBg);
        ll_release = (LinearLayout) headView.findViewById(R.id.ll_release);
        ll_search = (LinearLayout) headView.findViewById(R.id.ll_search);
        ll_headLine = (LinearLayout) headView.findViewById(R.id.ll_headLine);
        ll_refresh = (LinearLayout) headView.findViewById(R.id.ll_refresh);
        mzBannerView = (MZBannerView) headView.findViewById(R.id.banner_carousel);

        listView = (PullDownListView) this.findViewById(R.id.list);

        listView.addHeaderView(headView);
        load = (LoadDataProgress) findViewById(R.id.load);

        // The handler exists before any request is sent, so every reply has a target.
        handler = new InfoCategoryMessageHandler(this, null);

        ll_release.setOnClickListener(this);
        iv_headBg.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        ll_refresh.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_location.setOnClickListener(this);

        // Only the location switch is requested at start; the detail and list loads are reached
        // through requestDetail, requestDetailRefresh or onActivityResult.
        getHaveLocation(GETDETAIL_WHAT_LOCATION);
    }

    private void getHaveLocation(int what){
        // The request carries only the app id; the reply arrives on handler tagged with what.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        WebServicePool webPool = new WebServicePool(what,handler,"json",map2Json(maps),"http://ws.app.example",YYGYContants.INFO_RELEASE_BASE,METHOD_GETDETAIL_LOCATION);
        webPool.doRequest(webPool);
    }

    /**
     * 获取底层详情
     */
    private void getDetail(int what){
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        // memberId comes from the logged-in user info. areaCode may still be null if no area code
        // has been set yet.
        maps.put("memberId", this.getInfo().getUserId());
        maps.put("areaCode", adCode);
        maps.put("sourceId", sourceId);
        WebServicePool webPool = new WebServicePool(what,handler,"json",map2Json(maps),"http://ws.app.example",YYGYContants.INFO_RELEASE_BASE,METHOD_GETDETAIL);
        webPool.doRequest(webPool);
    }

    /**
     * 获取刷新后的猜你想看数据
     */
    private void getDetailRefresh(int what){
        // Uses the same parameters as getDetail; only the server method differs, so the list can
        // be reloaded without rebuilding the header.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "YOUR_APP_ID");
        maps.put("memberId", this.getInfo().getUserId());
        maps.put("areaCode", adCode);
        maps.put("sourceId", sourceId);
        WebServicePool webPool = new WebServicePool(what,handler,"json",map2Json(maps),"http://ws.app.example",YYGYContants.INFO_RELEASE_BASE,METHOD_GETDETAIL_REFRESH);
        webPool.doRequest(webPool);
    }

    /**
     * 刷新数据
     */
    private void refreshData(ArrayList<InfoListBaseVo> list){
        // Contents are replaced in place: passing [a,b] when the list holds [x,y,z] leaves [a,b].
        // The adapter is created on the first call and only notified of changes after that.
        if (lookAroundList.size() > 0) {
            lookAroundList.clear();
        }
        lookAroundList.addAll(list);
        if (adapter == null){
            adapter = new InfoNineAdapter(this,lookAroundList);
            listView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化数据
     */
    private void setData(){
        // Does nothing until baseVo is stored. Show flags other than "1" hide the banner or the
        // headline section; this method only ever hides them.
        if (baseVo != null){
            if (!"1".equals(baseVo.getShowGallery())){//轮播隐藏
                mzBannerView.setVisibility(View.GONE);
            }
            if (!"1".equals(baseVo.getShowHeadLine())){
                ll_headLine.setVisibility(View.GONE);
            }

            // Header images load from the detail's URLs. The sections below then rebuild from
            // baseVo, and initBanner must fill headBannerList_real before the banner receives it.
            iv_bg.setImageUrl(baseVo.getTopBgUrl());
            iv_headBg.setImageUrl(baseVo.getHeadLinePic());
            //初始化头条
            initHeadLine();
            //初始化9图片
            initCategoryBanner();
            //初始化顶部轮播
            initBanner();
            //设置数据
            mzBannerView.setPages(headBannerList_real, new BannerViewHolderCreator(context));
            //开始自动翻页
            mzBannerView.start();

        }
    }

    /**
     * 初始化顶部头条
     */
    private void initHeadLine(){

        // Called on each successful detail load; the flipper is cleared first so a reload does not
        // stack a second set of headlines.
        mFlipper.removeAllViews();
        // One ticker view is added per headline; position is copied to a final local so each click
        // listener reads its own entry.
        for (int i = 0;i<baseVo.getHeadLineList().size();i++){
            final int position = i;
            View view = LayoutInflater.from(this).inflate(R.layout.home_text_marquee_item,null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(baseVo.getHeadLineList().get(i).getTitle() + "");
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dynamic type picks the screen: "2" opens message detail with the id
                    // inside a serialized vo, "5" product detail, "10" the form screen with
                    // jumpType 1, "13" release detail; any other type does nothing.
                    if ("2".equals(baseVo.getHeadLineList().get(position).getDynamicType())){//跳转底层互动
                        Intent intent = new Intent(context,DynMsgDetail.class);
                        DynMsgListReturnVo vo = new DynMsgListReturnVo();
                        vo.setId(baseVo.getHeadLineList().get(position).getDynamicId());
                        intent.putExtra("type", 2);
                        Bundle b = new Bundle();
                        b.putSerializable("vo", vo);
                        intent.putExtra("bund",b);
                        startActivity(intent);
                    }else if ("5".equals(baseVo.getHeadLineList().get(position).getDynamicType())){//跳转商品详情
                        Intent intent = new Intent(context,BuyProductDetail.class);
                        intent.putExtra("id", baseVo.getHeadLineList().get(position).getDynamicId());
                        startActivity(intent);
                    }else if ("10".equals(baseVo.getHeadLineList().get(position).getDynamicType())){//表单3011
                        Intent intent = new Intent(context,DynMsgSubmit3011Act.class);
                        intent.putExtra("jumpType", 1);
                        intent.putExtra("formId", baseVo.getHeadLineList().get(position).getDynamicId());
                        startActivity(intent);
                    }else if ("13".equals(baseVo.getHeadLineList().get(position).getDynamicType())){//掌上公告
                        Intent intent = new Intent(context,InfoReleaseDetail.class);
                        intent.putExtra("infoReleaseId", baseVo.getHeadLineList().get(position).getDynamicId());
                        startActivity(intent);
                    }
                }
            });
            mFlipper.addView(view);
        }
    }

    /**
     * 初始化9图
     */
    private void initDatas() {
        // Rebuilt from scratch on each call, so a reload does not append to the old entries; each
        // Model holds a name, a picture URL and a subcategory id.
        mDatas = new ArrayList<>();
        for (int i = 0; i < baseVo.getCategoryAppSubList().size(); i++) {
            String url = baseVo.getCategoryAppSubList().get(i).getPicUrl();
            mDatas.add(new Model(baseVo.getCategoryAppSubList().get(i).getName(), url,baseVo.getCategoryAppSubList().get(i).getCategoryAppSubId()));
        }
    }

    private void initCategoryBanner(){
        mPager = (ViewPager) this.findViewById(R.id.vp_contains);
        mLlDot = (LinearLayout) this.findViewById(R.id.ll_dot);

        initDatas();
        inflater = LayoutInflater.from(this);
        // Pages are rounded up: 10 subcategories with pageSize 8 give ceil(1.25) = 2 pages, the
        // second holding 2 items; 0 subcategories give 0 pages and no grids.
        pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);
        //初始化GridView
        mPagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是inflate出一个新实例
            GridView gridView = (GridView) inflater.inflate(R.layout.home_info_notice_header_gridview_item, mPager, false);
            // Each grid receives the full list together with its page index and the page size.
            gridView.setAdapter(new GridViewAdapter(this, mDatas, i, pageSize));
            mPagerList.add(gridView);
            gridView.setOnItemClickListener(new InfoCategoryItemClickListener(this));
        }

        //设置ViewPager适配器
        mPager.setAdapter(new ViewPagerAdapter(mPagerList));
        curIndex = 0;//重建后回到第一页
        setOvalLayout();
    }

    /**
     * 初始化圆点指示器
     */
    public void setOvalLayout() {
        // Cleared first so a reload does not add a second row of dots; one dot is added for each
        // page.
        mLlDot.removeAllViews();
        //添加底部的点
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot_normal, null));
        }

        //默认显示第一页
        if (mLlDot.getChildCount() != 0) {
            // The first dot is marked as selected, and the page listener is attached only when
            // there is at least one page.
            mLlDot.getChildAt(0).findViewById(R.id.dot).setBackgroundResource(R.drawable.widget_dot_select);
            mPager.setOnPageChangeListener(new InfoCategoryPageChangeListener(this));
        }
    }

    /**
     * 初始化顶部轮播
     */
    private void initBanner(){

        //顶部轮播
        mzBannerView.setBannerPageClickListener(new InfoCategoryBannerClickListener(this));
        mzBannerView.addPageChangeLisnter(new InfoCategoryNoOpPageListener(this));
        mzBannerView.setIndicatorVisible(true);

        // Source entries are paired two per banner page, so the loop runs ceil(n/2) times: 5
        // entries give pages (0,1), (2,3) and (4, empty). An empty source gives no pages.
        headBannerList_real.clear();
        for (int i = 0; i < (headBannerList.size() % 2 == 1 ? headBannerList.size()/2+1:headBannerList.size()/2);i++){
            InfoListBaseVo vo = new InfoListBaseVo();
            vo.setDynamicId(headBannerList.get(i*2).getDynamicId());
            vo.setDynamicType(headBannerList.get(i*2).getDynamicType());
            vo.setTitle(headBannerList.get(i*2).getTitle());
            vo.setPicUrl(headBannerList.get(i*2).getPicUrl());

            // When the count is odd, the last page gets null second fields, and the second-slot
            // click listener checks for that before acting.
            if (((i*2)+1) < headBannerList.size()){
                vo.setDynamicId2(headBannerList.get((i*2)+1).getDynamicId());
                vo.setDynamicType2(headBannerList.get((i*2)+1).getDynamicType());
                vo.setTitle2(headBannerList.get((i*2)+1).getTitle());
                vo.setPicUrl2(headBannerList.get((i*2)+1).getPicUrl());
            }else{
                vo.setDynamicId2(null);
                vo.setDynamicType2(null);
                vo.setTitle2(null);
                vo.setPicUrl2(null);
            }
            headBannerList_real.add(vo);
        }
    }

    /**
     * 加载大列表分类数据
     */
    private void checkResult() {
        // An empty list shows a "no content" toast. The footer then receives the list size twice,
        // or 0 and 0 when the list is empty.
        if(lookAroundList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }
        if (lookAroundList != null && lookAroundList.size() > 0) {
            listView.onFootNodata(lookAroundList.size(), lookAroundList.size());
        } else {
            listView.onFootNodata(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Header controls are routed by view id; ids not listed are ignored.
        switch (v.getId()){
            case R.id.iv_back://返回上一页
                this.finish();
                break;
            case R.id.ll_search://搜索
                Intent intent = new Intent(this,InfoReleaseSearchAll.class);
                intent.putExtra("sourceId",sourceId);
                startActivity(intent);
                break;
            case R.id.ll_release://发布
                startActivity(new Intent(this,InfoCategoryNine.class));
                break;
            case R.id.ll_refresh://刷新猜你想看数据
                // The loading dialog is shown before the list request goes out.
                loadDialog.show();
                getDetailRefresh(GETDETAIL_WHAT_REFRESH);
                break;
            case R.id.ll_location://选择地址
                // Request code 1 marks the address picker; onActivityResult updates the location
                // text only for this code combined with RESULT_OK.
                startActivityForResult(new Intent(this, InfoAddressSelect.class), 1);
                break;
        }
    }


    @Override
    public void onPause() {
        // Auto paging stops while the screen is hidden and resumes with it. onResume also follows
        // onCreate, so start may run before any pages are set.
        super.onPause();
        // banner暂停自动翻页
        mzBannerView.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // banner的开始自动翻页
        mzBannerView.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both loads run after any returning activity, whatever the result, with the latest area
        // code when the location switch is on.
        if ("1".equals(isOpenLocation)) {
            adCode = HQCHApplication.adCode;
        }
        getDetail(GETDETAIL_WHAT);
        getDetailRefresh(GETDETAIL_WHAT_REFRESH);

        //返回修改地址
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // An empty current position name is shown as "定位失败" instead.
            tv_location.setText(StringUtil.isNull(HQCHApplication.currentPosName) ? "定位失败" : HQCHApplication.currentPosName);
        }
    }
}
